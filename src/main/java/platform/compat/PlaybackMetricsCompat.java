/*
 * Reads the top-right rounded corner from insets, sets an audio underrun count and sets a text
 * value on a translation request builder.
 */
package platform.compat;

import android.view.RoundedCorner;
import android.view.WindowInsets;

/** Rounded corner, playback metrics and view translation helpers. */
public final class PlaybackMetricsCompat {

    /** {@code WindowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)}. */
    public static RoundedCorner getTopRightCorner(WindowInsets insets) {
        // Null when the insets report no rounded corner there.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    /** {@code PlaybackMetrics.Builder.setAudioUnderrunCount(int)}. */
    public static void setUnderrunCount(android.media.metrics.PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    /** {@code ViewTranslationRequest.Builder.setValue("android:text", value)}. */
    public static void setTranslationValue(android.view.translation.ViewTranslationRequest.Builder builder,
                                            android.view.translation.TranslationRequestValue value) {
        // The android:text key is the key the view translation framework uses for text values.
        builder.setValue("android:text", value);
    }
}
