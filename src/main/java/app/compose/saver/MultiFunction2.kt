/*
 * Holds a two-argument function chosen by type: it reads a BaselineShift multiplier, adds one
 * coroutine context element to a context, or indexes a CharSequence.
 */
package app.compose.saver

import coroutines.CopyableElement
import kotlin.coroutines.CoroutineContext
import style.BaselineShift

class MultiFunction2(val type: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                return (p2 as BaselineShift).multiplier
            }
            1 -> {
                val context = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Works as a fold step over elements: a CopyableElement is added as its
                // copyForChild() result, and any other element is added unchanged.
                return if (element is CopyableElement) context.plus(element.copyForChild()) else context.plus(element)
            }
            else -> {
                // An index outside the sequence throws.
                return (p1 as CharSequence)[p2 as Int]
            }
        }
    }
}
