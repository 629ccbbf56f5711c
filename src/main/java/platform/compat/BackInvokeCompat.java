package platform.compat;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.facebook.ads.AudienceNetworkActivity$b;

/** Helpers for package info flags and back callback registration. */
public final class BackInvokeCompat {

    /** {@code PackageManager.PackageInfoFlags.of(long)} with flags 4100. */
    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(4100L);
    }

    /** {@code OnBackInvokedDispatcher.registerOnBackInvokedCallback(int, callback)} with the default priority. */
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher,
                                            OnBackInvokedCallback callback) {
        // PRIORITY_DEFAULT callbacks receive back events only after those registered with
        // PRIORITY_OVERLAY.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    /** Register the AudienceNetworkActivity's back callback with the default priority. */
    public static void registerAudienceBackCallback(OnBackInvokedDispatcher dispatcher,
                                                    AudienceNetworkActivity$b callback) {
        // OnBackInvokedDispatcher is absent on older platform releases, so callers must check the
        // SDK level before calling either register method.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
