/*
 * Returns a value fixed by the kind code on each invoke. Kind 0 gives a new O0.i(0L), kind 3 gives
 * a new T.f_2(0), and the other kinds give a static instance read from another class.
 */
package app.compose;

public final class DefaultFactory implements ba.a_2 {

    public final int kind;

    public DefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new O0.i(0L);
            case 1:
                return K.h_2.b;
            case 2:
                return Nb.v_2.b;
            case 3:
                return new T.f_2(0);
            case 4:
                return coil3.network.b_2.a;
            default:
                return N9.q_2.a;
        }
    }
}
