/*
 * Static helpers that each make one Android framework call on window insets, render nodes or
 * layout params, so callers reach these APIs through one class.
 */
package app.dispatch3;

import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class WindowHelper {
    public static WindowInsets.Builder createBuilder(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void applyPosition(RenderNode node, int width, int height) {
        // The node's bounds always start at 0,0, so width and height become its right and bottom
        // edges; for example, 200 and 100 give bounds 0,0 to 200,100.
        node.setPosition(0, 0, width, height);
    }

    public static void setDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        // The value is stored into the params as given; nothing here checks it against the allowed
        // cutout modes.
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
