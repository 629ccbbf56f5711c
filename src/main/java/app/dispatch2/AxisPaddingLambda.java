/*
 * Stores two floats at construction and, when invoked with a v0.b0_2, wraps each in a new O0.f_2
 * and passes it with its key to b on the info's field a, horizontal first.
 */
package app.dispatch2;

/** Records the "horizontal" and "vertical" padding values as inspector properties. */
public final class AxisPaddingLambda implements ba.l_2 {

    public final float horizontal;

    public final float vertical;

    public AxisPaddingLambda(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public final Object invoke(Object context) {
        v0.b0_2 info = (v0.b0_2) context;
        // getClass() throws NullPointerException on a null context, so nothing is recorded for
        // null input.
        info.getClass();
        O0.f_2 value = new O0.f_2(this.horizontal);
        o1.J_2 props = info.a;
        props.b("horizontal", value);
        props.b("vertical", new O0.f_2(this.vertical));
        return N9.q_2.a;
    }
}
