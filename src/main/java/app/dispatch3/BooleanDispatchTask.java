/*
 * Makes one call with a boolean flag when run. Kind 0 calls a on a yads.cl target, and any other
 * kind passes the target to the static Tb_2.a. The constructor takes kind last.
 */
package app.dispatch3;

import io.appmetrica.analytics.impl.Tb_2;

import yads.cl;

public final class BooleanDispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean enabled;

    public BooleanDispatchTask(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((cl) target).a(enabled);
                return;
            default:
                Tb_2.a((Tb_2) target, enabled);
                return;
        }
    }
}
