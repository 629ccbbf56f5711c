/*
 * Captures a layout, a state, a placeable, two sizes and a style at construction and, when invoked
 * with a placement scope, forwards all of them to f_2.b in one call. Nothing is computed here
 * except reading the placeable's current layout direction.
 */
package app.dispatch2;

import androidx.compose.ui.node.LookaheadCapablePlaceable;

/**
 * Placement lambda: places the captured placeable using the captured alignment and the current layout direction.
 */
public final class LookaheadPlacementLambda implements ba.l_2 {

    public final androidx.compose.ui.layout.o_2 layout;

    public final s0.n_2 state;

    public final LookaheadCapablePlaceable placeable;

    public final int width;

    public final int height;

    public final i style;

    public LookaheadPlacementLambda(androidx.compose.ui.layout.o_2 layout, s0.n_2 state, LookaheadCapablePlaceable placeable, int width, int height, i context) {
        this.layout = layout;
        this.state = state;
        this.placeable = placeable;
        this.width = width;
        this.height = height;
        this.style = context;
    }

    @Override
    public final Object invoke(Object scope) {
        // The layout direction is read on each invocation rather than captured, so a direction
        // change after construction is used; only field a of the style is passed on.
        f_2.b((androidx.compose.ui.layout.o_2.a_2) scope, this.layout, this.state, this.placeable.getLayoutDirection(), this.width, this.height, this.style.a);
        return N9.q_2.a;
    }
}
