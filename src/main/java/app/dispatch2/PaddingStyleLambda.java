/*
 * Stores four floats at construction and, when invoked with a v0.b0_2, wraps each in a new O0.f_2
 * and passes it with its key to b on the info's field a, in start, top, end, bottom order.
 */
package app.dispatch2;

/** Records the "start", "top", "end" and "bottom" padding values as inspector properties. */
public final class PaddingStyleLambda implements ba.l_2 {

    public final float start;

    public final float top;

    public final float end;

    public final float bottom;

    /**
     * The fourth argument, minmax, is stored as bottom.
     */
    public PaddingStyleLambda(float start, float top, float end, float minmax) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = minmax;
    }

    @Override
    public final Object invoke(Object context) {
        v0.b0_2 info = (v0.b0_2) context;
        // Fails with NullPointerException before any key is recorded if context is null.
        info.getClass();
        O0.f_2 value = new O0.f_2(this.start);
        o1.J_2 props = info.a;
        props.b("start", value);
        props.b("top", new O0.f_2(this.top));
        props.b("end", new O0.f_2(this.end));
        props.b("bottom", new O0.f_2(this.bottom));
        return N9.q_2.a;
    }
}
