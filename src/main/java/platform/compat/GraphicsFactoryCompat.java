/*
 * Stateless factory and setter wrappers for platform graphics and media objects: blend filters,
 * named RenderNodes, a GPU-usable ImageReader and a fixed video performance point. Each call
 * returns a new object or changes only the object passed in.
 */
package platform.compat;

public final class GraphicsFactoryCompat {
    /** {@code BlendModeColorFilter} constructor. */
    public static android.graphics.BlendModeColorFilter createBlendModeFilter(int color, android.graphics.BlendMode blendMode) {
        return new android.graphics.BlendModeColorFilter(color, blendMode);
    }
    /** {@code new RenderNode("graphicsLayer")}. */
    public static android.graphics.RenderNode createGraphicsLayerNode() {
        // Each call creates a separate, empty node; the name serves only for debugging.
        return new android.graphics.RenderNode("graphicsLayer");
    }
    /** {@code RenderNode.setScaleX(float)}. */
    public static void applyScaleX(android.graphics.RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }
    /** {@code ImageReader.newInstance(width, height, format, maxImages, usage)}. */
    public static android.media.ImageReader newImageReader(int width, int height) {
        // OR-ing the two flags lets each buffer be both rendered into by the GPU and sampled by it
        // as a texture.
        long usage = android.hardware.HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | android.hardware.HardwareBuffer.USAGE_GPU_COLOR_OUTPUT;
        // maxImages of 1 allows only one acquired image at a time, so the current image must be
        // closed before the next is acquired.
        return android.media.ImageReader.newInstance(width, height, android.graphics.PixelFormat.RGBA_8888, 1, usage);
    }
    /** {@code new PerformancePoint(1280, 720, 60)}. */
    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint() {
        // The arguments are width 1280, height 720 and 60 frames per second.
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
    /** {@code new RenderNode("AndroidEdgeEffectOverscrollEffect")}. */
    public static android.graphics.RenderNode createEdgeEffectNode() {
        return new android.graphics.RenderNode("AndroidEdgeEffectOverscrollEffect");
    }
}
