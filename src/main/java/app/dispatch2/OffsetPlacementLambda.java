/*
 * Computes the space left after subtracting the layout's b and c from the captured target sizes,
 * packs it into an O0.k_2, and passes it with the placeable's current layout direction to the
 * owner's function q. The returned O0.i's packed value becomes the position passed to w, which
 * places the layout. The call order is fixed: compute the sizes, ask q, then place.
 */
package app.dispatch2;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Placement lambda: asks the owner's alignment callback for an offset based on the remaining space
 * and places the captured placeable there.
 */
public final class OffsetPlacementLambda implements ba.l_2 {

    /**
     * Only its field q is read; it must hold a two-argument function that returns an O0.i.
     */
    public final b0_2 owner;

    public final int targetWidth;

    public final androidx.compose.ui.layout.o_2 layout;

    public final int targetHeight;

    public final LookaheadCapablePlaceable placeable;

    public OffsetPlacementLambda(b0_2 layout, int targetWidth, androidx.compose.ui.layout.o_2 layout_param, int targetHeight, LookaheadCapablePlaceable layoutDirection) {
        this.owner = layout;
        this.targetWidth = targetWidth;
        this.layout = layout_param;
        this.targetHeight = targetHeight;
        this.placeable = layoutDirection;
    }

    @Override
    public final Object invoke(Object scope) {
        androidx.compose.ui.layout.o_2.a_2 scope2 = (androidx.compose.ui.layout.o_2.a_2) scope;
        ba.p_2 u = this.owner.q;
        int horizontalPadding = this.layout.b;
        // With a target of 200 by 100, b of 120 and c of 40, tw is 80 and th is 60.
        int tw = this.targetWidth - horizontalPadding;
        int bottomPadding = this.layout.c;
        int th = this.targetHeight - bottomPadding;
        // pack the remaining width and height into one long
        long sizeTransform = (long) tw << 32 | th & 0x0FFFFFFFFL;
        LayoutDirection layoutDirection = this.placeable.getLayoutDirection();
        O0.k_2 constraints = new O0.k_2(sizeTransform);
        // The cast fails with ClassCastException if q returns anything other than an O0.i.
        O0.i size = (O0.i) u.invoke(constraints, layoutDirection);
        androidx.compose.ui.layout.o_2.a_2.w(scope2, this.layout, size.a);
        return N9.q_2.a;
    }
}
