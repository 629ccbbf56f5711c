/*
 * mf1 callback whose two constructors differ only in the order of index and position. The order
 * chosen sets kind and is reproduced when invoking kb0.a. So new SegmentCallback(t, 5, 100L) calls
 * kb0.a(t, 5, 100L, value), and new SegmentCallback(t, 100L, 5) calls kb0.a(t, 100L, 5, value).
 */
package app.dispatch3;

import yads.af;
import yads.kb0;
import yads.mf1;
import yads.ye;

public final class SegmentCallback implements mf1 {
    public final int kind;
    public final ye target;
    public final int index;
    public final long position;

    public SegmentCallback(ye target, int index, long position) {
        kind = 1;
        this.target = target;
        this.index = index;
        this.position = position;
    }

    public SegmentCallback(ye target, long position, int index) {
        kind = 0;
        this.target = target;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void invoke(Object value) {
        switch (kind) {
            case 0:
                int index = this.index;
                long position = this.position;
                kb0.a(target, position, index, (af) value);
                return;
            default:
                kb0.a(target, this.index, this.position, (af) value);
                return;
        }
    }
}
