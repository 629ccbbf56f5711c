/*
 * Acts as a two-argument function whose kind picks the operation. Most kinds ignore p1 and only
 * cast p2, so a value of the wrong type throws ClassCastException.
 */
package app.compose.saver

import androidx.compose.runtime.W0_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element

class SaverMerger(val kind: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> (p2 as N0.h_2).a
            1 -> Ba.g_2.g(
                N0.f_2.a_2((p2 as N0.f_2).a),
                N0.f_2.c_2(0),
                N0.f_2.b_2(0)
            )

            2 -> Ba.g_2.g(
                (p2 as PlatformParagraphStyle).includeFontPadding,
                C0.d_2(0)
            )

            // CoroutineContext.plus replaces any element already in the context that has the same
            // key.
            3 -> (p1 as CoroutineContext).plus(p2 as Element)
            else -> ((p2 as y.H_2).a as W0_2).j()
        }
    }
}
