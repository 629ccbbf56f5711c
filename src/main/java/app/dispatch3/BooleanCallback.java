/*
 * Deferred callback that stores a target, an index and a flag; when invoked it casts the incoming
 * value to af and hands all four to kb0.a.
 */
package app.dispatch3;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye;

public final class BooleanCallback implements mf1 {
    public final ye target;
    public final int index;
    public final boolean flag;

    public BooleanCallback(int index, ye target, boolean flag) {
        this.target = target;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void invoke(Object value) {
        boolean flag = this.flag;
        af result = (af) value;
        kb0.a(target, index, flag, result);
    }
}
