/*
 * Stateless wrappers that build PrecomputedText params, switch a window to short-edges cutout mode
 * and turn on fallback line spacing for StaticLayout.
 */
package platform.compat;

import android.text.PrecomputedText;

/**
 * PrecomputedText, StaticLayout.Builder and window layout helpers.
 */
public final class PrecomputedTextApiCompat {

    /** {@code new PrecomputedText.Params.Builder(TextPaint)}. */
    public static PrecomputedText.Params.Builder createPrecomputedParams(android.text.TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /** {@code WindowManager.LayoutParams.layoutInDisplayCutoutMode} = SHORT_EDGES. */
    public static void enableCutoutModeShortEdges(android.view.WindowManager.LayoutParams lp) {
        // Short-edges mode lets content extend into a cutout on the short edges; the change
        // applies once the window's attributes are updated.
        lp.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /** {@code StaticLayout.Builder#setUseLineSpacingFromFallbacks(true)}. */
    public static void enableLineSpacingFallbacks(android.text.StaticLayout.Builder builder) {
        // Uses fallback fonts' line metrics when measuring line height.
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
