package startup;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance;

/**
 * Told by the ads SDK when its start-up is complete; hands the adapter statuses on to the
 * Application, which logs them.
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Copy_instance.printAdapterStatuses(initializationStatus);
    }
}
