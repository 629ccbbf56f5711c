package app.dispatch2;

/**
 * Placement lambda: places the captured placeable at a fixed offset inside the given placement scope.
 */
public final class LayoutPlacementLambda implements ba.l_2 {

    public final androidx.compose.ui.layout.o_2 layout;

    public final int offsetX;

    public final int offsetY;

    public LayoutPlacementLambda(androidx.compose.ui.layout.o_2 layout, int offsetX, int offsetY) {
        this.layout = layout;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * The scope argument must be an o_2.a_2 placement scope; any other type throws
     * ClassCastException before anything is placed.
     */
    @Override
    public final Object invoke(Object scope) {
        androidx.compose.ui.layout.o_2.a_2.v((androidx.compose.ui.layout.o_2.a_2) scope, layout, offsetX, offsetY);
        return N9.q_2.a;
    }
}
