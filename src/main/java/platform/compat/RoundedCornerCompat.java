/*
 * Reads the top-left rounded corner from insets and builds a ScrollCaptureTarget for a compose
 * view.
 */
package platform.compat;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.WindowInsets;

import androidx.compose.ui.platform.AndroidComposeView;

/** Rounded corner and scroll capture helpers. */
public final class RoundedCornerCompat {

    /** {@code WindowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)}. */
    public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
        // Null when the insets report no rounded corner there.
        return insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    /** {@code new ScrollCaptureTarget(view, rect, point, callback)}. */
    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView recv, Rect rect,
                                                                 Point point, ScrollCaptureCallback cb) {
        // Creates a new target object from the four arguments.
        return new ScrollCaptureTarget(recv, rect, point, cb);
    }
}
