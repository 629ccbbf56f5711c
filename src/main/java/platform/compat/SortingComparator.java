package platform.compat;

import com.applovin.impl.b8_2;
import com.applovin.impl.c8_2;

import java.util.Comparator;
import java.util.List;

import kotlin.Pair;

import yads.gj0;
import yads.jj0;

/**
 * Comparator whose ordering is selected by {@code kind}:
 * <ul>
 *   <li><b>kind 0</b> — by the difference between the two numbers of each pair.</li>
 *   <li><b>kind 1</b> — delegates to {@code jj0.a}.</li>
 *   <li><b>kind 2</b> — delegates to {@code b8_2.b}.</li>
 *   <li><b>any other kind</b> — lists compared by field {@code g} of their first element.</li>
 * </ul>
 */
public final class SortingComparator implements Comparator {
    /**
     * Values outside 0 to 2 select the list comparison, which needs non-empty lists.
     */
    public final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.kind) {
            case 0: {
                final Pair pa = (Pair) lhs;
                final Pair pb = (Pair) rhs;
                final int w1 = ((Number) pa.c).intValue() - ((Number) pa.b).intValue();
                final int w2 = ((Number) pb.c).intValue() - ((Number) pb.b).intValue();
                // Each pair's span is c minus b; e.g. b 1, c 6 gives 5 and b 0, c 2 gives 2, so
                // the first pair sorts after the second.
                return w1 - w2;
            }
            case 1: {
                final gj0 me = (gj0) lhs;
                final gj0 them = (gj0) rhs;
                return jj0.a(me, them);
            }
            case 2: {
                final c8_2 sa = (c8_2) lhs;
                final c8_2 sb = (c8_2) rhs;
                return b8_2.b(sa, sb);
            }
            default: {
                final List list1 = (List) lhs;
                final List list2 = (List) rhs;
                // An empty list throws IndexOutOfBoundsException; only the first elements are
                // compared.
                final o2.f_2.b_2 e1 = (o2.f_2.b_2) list1.get(0);
                final o2.f_2.b_2 e2 = (o2.f_2.b_2) list2.get(0);
                // Orders lists ascending by g.
                return Integer.compare(e1.g, e2.g);
            }
        }
    }
}
