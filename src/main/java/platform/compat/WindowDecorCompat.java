/*
 * Sets window decoration flags in place: light navigation bars on, and decor fitting off.
 */
package platform.compat;

public final class WindowDecorCompat {
    /** {@code WindowInsetsController.setSystemBarsAppearance(APPEARANCE_LIGHT_NAVIGATION_BARS, APPEARANCE_LIGHT_NAVIGATION_BARS)}. */
    public static void setSystemBarsLightNavigation(android.view.WindowInsetsController controller) {
        // Using the same flag as both value and mask turns light navigation bars on and leaves
        // other appearance bits unchanged.
        controller.setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
    /** {@code Window.setDecorFitsSystemWindows(false)}. */
    public static void disableDecorFitsSystemWindows(android.view.Window window) {
        // With false, content draws behind the system bars and the app must apply the insets
        // itself.
        window.setDecorFitsSystemWindows(false);
    }
}
