/*
 * Static wrappers around three framework calls; all three framework methods exist only from API
 * level 28, so callers must guard by SDK version.
 */
package app.dispatch3;

import android.media.AudioManager;
import android.view.View;

public final class ViewApi {
    public static void applyOutlineSpotShadowColor(int color, View target) {
        target.setOutlineSpotShadowColor(color);
    }

    public static int getMinStreamVolume(AudioManager manager) {
        return manager.getStreamMinVolume(3);
    }

    public static void enableAccessibilityHeading(View target) {
        target.setAccessibilityHeading(true);
    }
}
