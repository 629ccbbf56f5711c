/*
 * y43 supplier that returns go0.c() from the stored target for kind 0, or rn0.c applied to the
 * target as a Context for any other kind.
 */
package app.dispatch3;

import android.content.Context;

import yads.go0;
import yads.rn0;
import yads.y43;

public final class TaggedSupplier implements y43 {
    public final Object target;
    public final int kind;

    public TaggedSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return ((go0) target).c();
            default:
                return rn0.c((Context) target);
        }
    }
}
