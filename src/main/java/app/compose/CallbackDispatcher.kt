/*
 * Combines four callbacks into one function object, with the behaviour chosen by kind. Kind 1
 * consumes a drag when a hit test allows it and reports this through a BooleanRef, and kind 2 adds
 * key and value descriptors to a builder. Kind 0 places two lists of placeables. Any other kind
 * removes a pending callback when a Throwable arrives.
 */
package app.compose

import kotlin.jvm.internal.Ref

class CallbackDispatcher(
    @JvmField val kind : Int,
    @JvmField val first : Any?,
    @JvmField val second : Any?,
) : (Any?) -> Any? {

    /**
     * Fixes kind 1; the selection argument is not stored, so first holds the target and second
     * holds the flag.
     */
    constructor(c: J.i, a: androidx.compose.foundation.text.selection.a_2?, d: Ref.BooleanRef) : this(1, c, d)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        1 -> {
            val drag = o as o0.m_2
            val target = first as J.i

            // A null hit result consumes the drag unconditionally; a non-null one consumes it only
            // when its a() is true and K.f_2.a accepts target.b with target.c.
            val hit = target.a.invoke() as s0.g_2?
            if (hit != null) {
                if (hit.a()) {
                    val down = target.b
                    if (K.f_2.a(down, target.c)) {
                        down.h()
                        drag.a()
                        (second as Ref.BooleanRef).element = true
                    }
                }
            } else {
                drag.a()
                (second as Ref.BooleanRef).element = true
            }
            Unit
        }

        2 -> {
            val builder = o as Kb.a_2
            Kb.a_2.a(builder, "key", (first as Ib.d_2).descriptor)
            Kb.a_2.a(builder, "value", (second as Ib.d_2).descriptor)
            Unit
        }

        0 -> {
            val scope = o as androidx.compose.ui.layout.o_2.a_2
            val placed = first as ArrayList<*>?
            if (placed != null) {
                for (index in 0 until placed.size) {
                    val pair = placed[index] as Pair<*, *>
                    androidx.compose.ui.layout.o_2.a_2.w(
                        scope,
                        pair.first as androidx.compose.ui.layout.o_2,
                        (pair.second as O0.i).a,
                    )
                }
            }

            // Deferred positions are computed at placement time, and 0L is used when no lambda is
            // given.
            val deferred = second as ArrayList<*>?
            if (deferred != null) {
                for (index in 0 until deferred.size) {
                    val pair = deferred[index] as Pair<*, *>
                    val placeable = pair.first as androidx.compose.ui.layout.o_2
                    val position = pair.second as (() -> Any?)?
                    androidx.compose.ui.layout.o_2.a_2.w(
                        scope,
                        placeable,
                        if (position != null) (position.invoke() as O0.i).a else 0L,
                    )
                }
            }
            Unit
        }

        else -> {
            o as Throwable
            (first as tb.b_2).d.removeCallbacks(second as A5.k_2)
            Unit
        }
    }
}
