package platform.compat;

public final class RenderNodeCompat {
    /** {@code RenderNode.setClipToBounds(false)}. */
    public static void disableClipToBounds(android.graphics.RenderNode node) {
        // With clipping off, content drawn outside the node's bounds stays visible.
        node.setClipToBounds(false);
    }
    /** {@code RenderNode.setOutline(Outline)}. */
    public static void setOutline(android.graphics.RenderNode node, android.graphics.Outline outline) {
        node.setOutline(outline);
    }
    /** {@code View.saveAttributeDataForStyleable} with a fixed default style attribute and no default style resource. */
    public static void saveAttributeData(androidx.coordinatorlayout.widget.CoordinatorLayout cl,
            android.content.Context context, int[] attrs, android.util.AttributeSet a,
            android.content.res.TypedArray array) {
        cl.saveAttributeDataForStyleable(context, attrs, a, array, 2130968926, 0);
    }
}
