/*
 * mf1 callback that carries an int code and a target. Kind 0 sends the code, with the value cast
 * to af, to kb0.a. Any other kind sends it, with the value cast to me2, to zn0.b.
 */
package app.dispatch3;

import yads.af;
import yads.ce2;
import yads.kb0;
import yads.me2;
import yads.mf1;
import yads.ye;
import yads.zn0;

public final class TaggedConsumerC implements mf1 {
    public final Object target;
    public final int code;
    public final int kind;

    /**
     * Constructor arguments come in the order code, kind, target, which differs from the field
     * order.
     */
    public TaggedConsumerC(int code, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.code = code;
    }

    @Override
    public void invoke(Object value) {
        switch (kind) {
        case 0:
            int index = code;
            af result = (af) value;
            kb0.a((ye) target, index, result);
            return;
        default:
            int position = code;
            me2 cueGroup = (me2) value;
            zn0.b((ce2) target, position, cueGroup);
            return;
        }
    }
}
