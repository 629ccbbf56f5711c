/*
 * Comparator that picks by kind: bf1.a on zr values for kind 0, if0.b on Integers for kind 1, and
 * mo3.a on mo3 values for every other kind.
 */
package app.dispatch3;

import java.util.Comparator;

import yads.bf1;
import yads.if0;
import yads.mo3;
import yads.zr;

public final class TaggedComparatorC implements Comparator {
    public final int kind;

    public TaggedComparatorC(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
        case 0:
            return bf1.a((zr) o1, (zr) o2);
        case 1:
            return if0.b((Integer) o1, (Integer) o2);
        default:
            return mo3.a((mo3) o1, (mo3) o2);
        }
    }
}
