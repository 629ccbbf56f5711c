/*
 * mf1 callback that passes its stored ye target, boolean flag and int code, plus each received
 * value cast to af, to kb0.b.
 */
package app.dispatch3;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye;

public final class TaggedConsumerD implements mf1 {
    public final ye target;
    public final boolean flag;
    public final int code;

    public TaggedConsumerD(int code, ye target, boolean flag) {
        this.target = target;
        this.flag = flag;
        this.code = code;
    }

    @Override
    public void invoke(Object value) {
        int index = code;
        af result = (af) value;
        kb0.b(target, flag, index, result);
    }
}
