/*
 * Sets a LineBreakConfig on a StaticLayout.Builder, changing the builder in place.
 */
package platform.compat;

import android.text.StaticLayout;

public final class LineBreakCompat {
    /** {@code StaticLayout.Builder.setLineBreakConfig(LineBreakConfig)}. */
    public static void setLineBreakConfig(StaticLayout.Builder builder,
                                          android.graphics.text.LineBreakConfig config) {
        // Affects only layouts built after this call.
        builder.setLineBreakConfig(config);
    }
}
