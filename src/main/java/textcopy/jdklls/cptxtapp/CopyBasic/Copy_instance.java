/*
 * Application subclass that, when the process starts, publishes itself through the static instance
 * field, starts the Mobile Ads SDK and creates the app-open ad manager. printAdapterStatuses is a
 * static helper that logs an initialization status map, one line per adapter.
 */
package textcopy.jdklls.cptxtapp.CopyBasic;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Map;

import textcopy.jdklls.cptxtapp.AppOpenManager;

public class Copy_instance extends Application{

    public static Copy_instance instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        MobileAds.initialize(this, new startup.InitListener());
        // No reference is kept because the manager registers itself as observer and callback; it
        // is created after the SDK initialize call is issued.
        new AppOpenManager(this);
    }
    public static void printAdapterStatuses(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            // One error-level line per adapter entry; %d requires status.getLatency() to return an integer
            // type.
            Log.e("MyApp", String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, status.getDescription(), status.getLatency()));
        }
    }

}
