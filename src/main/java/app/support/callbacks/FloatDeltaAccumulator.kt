/*
 * Scrolls by the gap between the incoming total and the accumulator, then adds what was consumed.
 * Example: total 10 and accumulator 4 scroll by 6.
 */
package app.support.callbacks

import kotlin.jvm.internal.Ref

class FloatDeltaAccumulator(
    val accumulator: Ref.FloatRef,
    val flingTransform: FlingDelegate
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        (p1 as Float - accumulator.element).also { itF ->
            val consumed = flingTransform.delegate.scrollBy(itF)
            accumulator.element += consumed
        }

        return Unit
    }
}
