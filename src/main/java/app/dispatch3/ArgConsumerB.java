/*
 * Adapts an mf1 callback: each value it receives is cast to me2 and passed, with the stored ce2
 * target, to a static zn0 method picked by kind.
 */
package app.dispatch3;

import yads.ce2;
import yads.me2;
import yads.mf1;
import yads.zn0;

public final class ArgConsumerB implements mf1 {
    public final ce2 target;
    public final int kind;

    public ArgConsumerB(ce2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke(Object arg) {
        switch (kind) {
            case 0:
                zn0.d(target, (me2) arg);
                return;
            // Any kind other than 0 goes to zn0.i.
            default:
                zn0.i(target, (me2) arg);
                return;
        }
    }
}
