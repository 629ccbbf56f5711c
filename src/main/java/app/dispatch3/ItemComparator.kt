/*
 * Compares two values by a rule fixed at construction. Kind 0 delegates to vo.a, kind 1 sorts by
 * field b ascending, and any other kind sorts by field i descending.
 */
package app.dispatch3

import java.util.Comparator

import yads.uo
import yads.vo

/** Comparator whose ordering is selected by [kind]. */
class ItemComparator(val kind: Int) : Comparator<Any> {

    override fun compare(p1: Any?, p2: Any?) = when (kind) {
        0 -> vo.a(p1 as uo, p2 as uo)
        1 -> (p1 as androidx.compose.runtime.U_2).b.compareTo((p2 as androidx.compose.runtime.U_2).b)
        else -> (p2 as androidx.media3.common.a_2).i - (p1 as androidx.media3.common.a_2).i
    }
}
