/*
 * Creates LineBreakConfig builders and tests whether text fits BoringLayout, with fallback line
 * spacing always on.
 */
package platform.compat;

import android.text.BoringLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

/** LineBreakConfig / BoringLayout helpers. */
public final class LineBreakConfigCompat {
    /** {@code new LineBreakConfig.Builder()}. */
    public static android.graphics.text.LineBreakConfig.Builder newLineBreakConfigBuilder() {
        return new android.graphics.text.LineBreakConfig.Builder();
    }
    /** {@code BoringLayout.isBoring(text, paint, dir, useFallbackLineSpacing, metrics)}. */
    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint,
                                                TextDirectionHeuristic dir) {
        // True turns on fallback line spacing and null metrics asks for a new Metrics object; the
        // result is null when the text is not boring.
        return BoringLayout.isBoring(text, paint, dir, true, null);
    }
}
