/*
 * Static wrappers that build a video performance point, set a notification delegate, set
 * RenderNode translation and layering, and draw a bitmap into a recording canvas. They keep no
 * state.
 */
package platform.compat;

/** Performance point, notification delegate and render node helpers. */
public final class PerformanceCompat {
    /** {@code new PerformancePoint(width, height, frameRate)}. */
    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePointWithSize(
            int width, int height, int frameRate) {
        return new android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
    /** {@code NotificationManager.setNotificationDelegate(String)}. */
    public static void setNotificationDelegate(android.app.NotificationManager manager) {
        // The delegate is a fixed package name that the caller cannot choose.
        manager.setNotificationDelegate("com.google.android.gms");
    }
    /** {@code RenderNode.setTranslationX(float)}. */
    public static void applyTranslationX(android.graphics.RenderNode renderNode, float tx) {
        // The translation is in pixels along X.
        renderNode.setTranslationX(tx);
    }
    /** {@code RenderNode.setUseCompositingLayer(true, paint)}. */
    public static void applyCompositingLayer(android.graphics.RenderNode node, android.graphics.Paint paint) {
        // With true, the node renders through an offscreen layer and is composited with the given
        // paint.
        node.setUseCompositingLayer(true, paint);
    }
    /** {@code recordingCanvas.drawBitmap(Bitmap, 0, 0, null)}. */
    public static void drawBitmap(android.graphics.RecordingCanvas canvas,
                                  android.graphics.Bitmap bitmap) {
        // Drawn at the canvas origin with a null paint, so default paint settings apply and the
        // bitmap is not scaled.
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }
}
