/*
 * mf1 callback that carries a target and an exception; when invoked, it casts the value to af and
 * routes all three to kb0. Kind 0 selects kb0.d and any other kind selects kb0.a, both taking the
 * exception before the result.
 */
package app.dispatch3;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye;

public final class ExceptionCallback implements mf1 {
    public final int kind;
    public final ye target;
    public final Exception error;

    public ExceptionCallback(ye target, Exception error, int kind) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                Exception failure = error;
                af result = (af) value;
                kb0.d(target, failure, result);
                return;
            default:
                Exception cause = error;
                af outcome = (af) value;
                kb0.a(target, cause, outcome);
                return;
        }
    }
}
