/*
 * Turns off bounds-based width on a StaticLayout.Builder.
 */
package platform.compat;

import android.text.StaticLayout;

public final class StaticLayoutCompat {
    /** {@code StaticLayout.Builder.setUseBoundsForWidth(false)}. */
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        // With false, layout width comes from advances rather than glyph bounds.
        builder.setUseBoundsForWidth(false);
    }
}
