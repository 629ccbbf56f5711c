/*
 * Static one-call wrappers that create and configure a RenderNode, clear the notification delegate
 * and turn on TLS session tickets for a socket; they share no state.
 */
package platform.compat;

public final class BlurEffectCompat {
    /** {@code new RenderNode("BlurEffect")}. */
    public static android.graphics.RenderNode createBlurEffectNode() {
        // The string only names the node for debugging; each call returns a new, empty node.
        return new android.graphics.RenderNode("BlurEffect");
    }
    /** {@code NotificationManager.setNotificationDelegate(null)}. */
    public static void clearNotificationDelegate(android.app.NotificationManager manager) {
        // Passing null removes any delegate previously set.
        manager.setNotificationDelegate(null);
    }
    /** {@code RenderNode.setHasOverlappingRendering(true)}. */
    public static void enableOverlappingRendering(android.graphics.RenderNode node) {
        node.setHasOverlappingRendering(true);
    }
    /** {@code RenderNode.setRotationY(float)}. */
    public static void applyRotationY(android.graphics.RenderNode node, float rotY) {
        // The angle is in degrees about the Y axis.
        node.setRotationY(rotY);
    }
    /** {@code SSLSockets.setUseSessionTickets(SSLSocket, true)}. */
    public static void enableSessionTickets(javax.net.ssl.SSLSocket socket) {
        // Turns tickets on only for this socket.
        android.net.ssl.SSLSockets.setUseSessionTickets(socket, true);
    }
}
