/*
 * Reads a typed serializable extra from an Intent and builds fixed ResolveInfoFlags.
 */
package platform.compat;

public final class PremiumIntentCompat {
    /** {@code Intent#getSerializableExtra(String, Class)}. */
    public static java.io.Serializable getPremiumScreenType(android.content.Intent extras) {
        // Null when the extra is absent or is not of the requested class.
        return extras.getSerializableExtra("premium_screen_type", com.telriro.premium.delegate.PremiumScreenType.class);
    }
    /** {@code PackageManager.ResolveInfoFlags.of(131072)}. */
    public static android.content.pm.PackageManager.ResolveInfoFlags createResolveInfoFlags() {
        // The long is passed through as raw flag bits.
        return android.content.pm.PackageManager.ResolveInfoFlags.of(131072L);
    }
}
