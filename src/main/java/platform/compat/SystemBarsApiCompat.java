package platform.compat;

import android.view.WindowInsetsController;

/** Helpers for {@code WindowInsetsController} and the SDK extension API. */
public final class SystemBarsApiCompat {

    /** {@code WindowInsetsController.setSystemBarsAppearance(0,
     *  APPEARANCE_LIGHT_STATUS_BARS)}. */
    public static void clearSystemBarsAppearance(android.view.WindowInsetsController controller) {
        // A value of 0 under this mask clears only the light status bar flag and leaves other
        // appearance bits unchanged.
        controller.setSystemBarsAppearance(
                0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    /** SDK extension version for extension 34. */
    public static int currentExtensionVersion() {
        return android.os.ext.SdkExtensions.getExtensionVersion(34);
    }
}
