package platform.compat;

import android.view.WindowInsetsController;

/** SDK extension version probe and system bar appearance helper. */
public final class ApiVersionCompat {

    /** {@code SdkExtensions.getExtensionVersion(31)}. */
    public static int getExtensionVersion31() {
        return android.os.ext.SdkExtensions.getExtensionVersion(31);
    }

    /** Clear the light navigation bar flag. */
    public static void clearSystemBarsLightNavigation(WindowInsetsController controller) {
        // The mask limits the change to the light navigation bar flag; other appearance flags keep
        // their values.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
