/*
 * Builds a BoringLayout for single-line text with fixed spacing and fallback line spacing turned
 * on.
 */
package platform.compat;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutCompat {
    /** {@code BoringLayout} constructor with last param = {@code useFallbackLineSpacing}. */
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint,
            int width, Layout.Alignment align, BoringLayout.Metrics metrics,
            boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // A multiplier of 1.0 and an extra of 0.0 keep the measured line height; the final true
        // turns on fallback line spacing.
        return new BoringLayout(text, paint, width, align, 1.0f, 0.0f, metrics,
                includePad, ellipsize, ellipsizedWidth, true);
    }
}
