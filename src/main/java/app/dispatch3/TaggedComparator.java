/*
 * Comparator whose ordering is picked by kind: kind 0 defers to hf0.b, kind 1 compares Integers
 * through if0.a, and any other kind ranks two lists through a chain of comparisons.
 */
package app.dispatch3;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import n5.d_2$a;

import yads.hf0;
import yads.if0;

public final class TaggedComparator implements Comparator {
    public final int kind;

    public TaggedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        switch (kind) {
            case 0:
                return hf0.b((hf0) lhs, (hf0) rhs);
            case 1:
                return if0.a((Integer) lhs, (Integer) rhs);
            default:
                List left = (List) lhs;
                List right = (List) rhs;
                // Lists are compared first by their largest elements under SwitchComparator(3),
                // then by size, then by their largest elements under G5.K_2(5), and e() turns the
                // chain into the int result. Both lists must be nonempty, because Collections.max
                // throws NoSuchElementException on an empty collection.
                return d_2$a.f(
                        ((o2.f_2.i) null)
                                .c(
                                        (o2.f_2.i) Collections.max(
                                                left, new SwitchComparator(3)),
                                        (o2.f_2.i)
                                                Collections.max(
                                                        right, new SwitchComparator(3))))
                        .a(left.size(), right.size())
                        .b(
                                (o2.f_2.i) Collections.max(left, new G5.K_2(5)),
                                (o2.f_2.i) Collections.max(right, new G5.K_2(5)),
                                new G5.K_2(5))
                        .e();
        }
    }
}
