/*
 * Thin static wrappers that create a HardwareRenderer or set one property on a RenderNode, View,
 * WindowInsets.Builder or Window. Each call acts only on its argument and keeps no state.
 */
package platform.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

/** HardwareRenderer, RenderNode, View and Window helpers. */
public final class HardwareRendererCompat {

    /** {@code new HardwareRenderer()}. */
    public static android.graphics.HardwareRenderer createHardwareRenderer() {
        return new android.graphics.HardwareRenderer();
    }

    /** {@code RenderNode.setRotationZ(float)}. */
    public static void applyRotationZ(android.graphics.RenderNode renderNode, float rotZ) {
        // The angle is in degrees about the Z axis.
        renderNode.setRotationZ(rotZ);
    }

    /** {@code RenderNode.setUseCompositingLayer(false, paint)}. */
    public static void disableCompositingLayer(android.graphics.RenderNode node, android.graphics.Paint paint) {
        // With false, the node is not forced into an offscreen compositing layer.
        node.setUseCompositingLayer(false, paint);
    }

    /** {@code View.setForceDarkAllowed(false)}. */
    public static void disableForceDark(android.view.View view) {
        // Stops the system from darkening this view automatically when force dark is in effect.
        view.setForceDarkAllowed(false);
    }

    /** {@code WindowInsets.Builder.setSystemWindowInsets(Insets)}. */
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        // Changes only the builder; the insets take effect in the WindowInsets it builds later.
        builder.setSystemWindowInsets(insets);
    }

    /** {@code Window.setStatusBarContrastEnforced(false)}. */
    public static void disableStatusBarContrast(android.view.Window window) {
        // Stops the system from adding a contrast scrim behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }
}
