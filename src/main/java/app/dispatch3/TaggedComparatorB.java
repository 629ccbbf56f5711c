/*
 * Comparator that picks its rule by kind: a13 values through b13.a, lists through xe0.a,
 * V2.e_2.a_2 entries by the int at a.b, and DivStatePath values for every other kind.
 */
package app.dispatch3;

import com.yandex.div.core.state.DivStatePath;

import java.util.Comparator;
import java.util.List;

import yads.a13;
import yads.b13;
import yads.xe0;

public final class TaggedComparatorB implements Comparator {
    public final int kind;

    public TaggedComparatorB(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
        case 0:
            return b13.a((a13) o1, (a13) o2);
        case 1:
            return xe0.a((List) o1, (List) o2);
        case 2:
            V2.e_2.a_2 x1 = (V2.e_2.a_2) o1;
            V2.e_2.a_2 x2 = (V2.e_2.a_2) o2;
            // Integer.compare cannot overflow, which subtracting the two ints could, for example
            // MIN_VALUE minus 1.
            return Integer.compare(x1.a.b, x2.a.b);
        default:
            return ((DivStatePath.Companion) null).a((DivStatePath) o1, (DivStatePath) o2);
        }
    }
}
