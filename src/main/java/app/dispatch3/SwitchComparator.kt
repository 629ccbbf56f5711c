/*
 * Picks one of five orderings by kind. These are delegation to b13.b or o2.f_2.i.c, field b
 * ascending, the maximum element of each list, or layout nodes by E.p.F and then J(). Kind 2
 * throws NoSuchElementException on an empty list, as Collections.max does.
 */
package app.dispatch3

import androidx.compose.ui.node.LayoutNode

import java.util.Collections
import java.util.Comparator

import yads.a13
import yads.b13

/** Comparator whose ordering is selected by [kind]. */
class SwitchComparator(val kind: Int) : Comparator<Any> {

    override fun compare(p1: Any?, p2: Any?) = when (kind) {
        0 -> b13.b(p1 as a13, p2 as a13)
        1 -> (p1 as V2.d_2).b.compareTo((p2 as V2.d_2).b)
        2 -> Collections.max(p1 as List<o2.f_2.a_2>).compareTo(Collections.max(p2 as List<o2.f_2.a_2>))
        3 -> o2.f_2.i.c(p1 as o2.f_2.i, p2 as o2.f_2.i)
        else -> run {
            val left = p1 as LayoutNode
            val right = p2 as LayoutNode
            val leftValue = left.E.p.F
            val rightValue = right.E.p.F
            // Equal F values fall back to J(). compareValues places a null result before any
            // non-null one.
            if (leftValue != rightValue) leftValue.compareTo(rightValue)
            else compareValues(left.J(), right.J())
        }
    }
}
