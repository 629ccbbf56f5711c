package textcopy.jdklls.cptxtapp.CopyBasic;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

import java.util.Map;

import q2.a_2;
import q2.b_2;

import textcopy.jdklls.cptxtapp.AppOpenManager;

public class Copy_instance extends Application{

    public static Copy_instance instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        MobileAds.a(this, new startup.InitListener());
        // Not stored here; the constructor's lifecycle registrations keep the manager reachable.
        new AppOpenManager(this);
    }
    public static void printAdapterStatuses(b_2 initializationStatus) {
        Map<String, q2.a_2> statusMap = initializationStatus.b();
        for (String adapterClass : statusMap.keySet()) {
            a_2 status = statusMap.get(adapterClass);
            // One error-level line per adapter entry; %d requires status.b() to return an integer
            // type.
            Log.e("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.a(), status.b()));
        }
    }

}
