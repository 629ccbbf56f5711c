package startup;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import q2.b_2;

import textcopy.jdklls.cptxtapp.CopyBasic.Copy_instance;

/**
 * Told by the ads SDK when its start-up is complete; hands the adapter statuses on to the
 * Application, which logs them.
 */
public final class InitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(b_2 initializationStatus) {
        Copy_instance.printAdapterStatuses(initializationStatus);
    }
}
