package app.dispatch2;

import androidx.compose.ui.graphics.Path;

/**
 * One-argument lambda whose behaviour is selected by {@code kind}:
 * <ul>
 *   <li><b>kind 0</b> — places the captured placeable at the captured x/y offset, relative to the
 *   layout direction when requested.</li>
 *   <li><b>kind 1</b> — adds the captured value to the holder's set and returns a handle for it.</li>
 *   <li><b>any other kind</b> — draws the content, then draws the captured path with the captured brush.</li>
 * </ul>
 */
public final class ScopedLambda implements ba.l_2 {

    /**
     * Any kind other than 0 or 1 takes the drawing branch, so first must then be a Path and second
     * a d0.J_2.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public ScopedLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object context) {
        switch (this.kind) {
            case 0: {
                final androidx.compose.ui.layout.o_2.a_2 v_s = (androidx.compose.ui.layout.o_2.a_2) context;
                A_2 axis = (A_2) this.first;
                boolean isReversed = axis.t;
                androidx.compose.ui.layout.o_2 nodeClass = (androidx.compose.ui.layout.o_2) this.second;
                // Both branches pass axis.p and axis.q through the scope's f0 before placing; only
                // the placement call differs.
                if (isReversed) {
                    androidx.compose.ui.layout.o_2.a_2.x(v_s, nodeClass, v_s.f0(axis.p), v_s.f0(axis.q));
                } else {
                    androidx.compose.ui.layout.o_2.a_2.v(v_s, nodeClass, v_s.f0(axis.p), v_s.f0(axis.q));
                }
                return N9.q_2.a;
            }
            case 1: {
                final androidx.compose.runtime.L_2 effectScope = (androidx.compose.runtime.L_2) context;
                androidx.compose.foundation.lazy.layout.K_2 holder = (androidx.compose.foundation.lazy.layout.K_2) this.first;
                t.H_2<Object> set = ((androidx.compose.foundation.lazy.layout.K_2) this.first).d;
                Object trackedNode = this.second;
                // The value is added to holder.d before the handle is built, so the set already
                // holds it when the handle is returned.
                set.i(trackedNode);
                return new androidx.compose.foundation.lazy.layout.J_2(holder, trackedNode);
            }
            default: {
                final f0.b_2 v_s = (f0.b_2) context;
                // Calling f1 before X makes the path paint over whatever f1 draws.
                v_s.f1();
                f0.d_2.X(v_s, (Path) this.first, (d0.J_2) this.second, null, 60);
                return N9.q_2.a;
            }
        }
    }
}
