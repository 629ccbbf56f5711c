/*
 * Sets an Intent identifier or a RenderNode ambient shadow color in one call each; two further
 * static methods have empty bodies.
 */
package platform.compat;

public final class IntentApiCompat {
    /** {@code Intent.setIdentifier(String)}. */
    public static void setIntentIdentifier(android.content.Intent intent, String id) {
        // The identifier counts in Intent.filterEquals, so intents that differ only in it are
        // distinct.
        intent.setIdentifier(id);
    }
    public static void noOpFirst() {}
    /** {@code RenderNode.setAmbientShadowColor(int)}. */
    public static void applyAmbientShadowColor(android.graphics.RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }
    public static void noOpSecond() {}
}
