/*
 * Maps one saved value back to an object, with kind choosing the branch. Kinds 1 and 2 rebuild
 * objects from lists, kind 8 splits a packed long into two ints, and several kinds only cast the
 * value and return Unit or a Boolean.
 */
package app.compose.saver

import coil3.compose.AsyncImagePainter
import java.net.HttpURLConnection

class ValueMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            N0.h_2(p1 as Int)
        }

        1 -> {
            val list = p1 as List<Any?>
            // All three entries must be present or !! throws, but only the first entry's a field
            // reaches the result.
            val first = (list[0] as N0.f_2.a_2?)!!
            (list[1] as N0.f_2.c_2?)!!
            (list[2] as N0.f_2.b_2?)!!
            N0.f_2(first.a)
        }

        2 -> {
            val list = p1 as List<*>
            // Entry 1 must be non-null as well, yet only the Boolean in entry 0 is used.
            val i = (list[0] as Boolean?)!!
            (list[1] as C0.d_2?)!!
            PlatformParagraphStyle(i)
        }

        3 -> p1 as AsyncImagePainter.b_2
        4 -> println("Default click handler: ${p1 as String}")
        5 -> {
            p1 as h9.c_2
            Unit
        }

        6 -> {
            p1 as HttpURLConnection
            Unit
        }

        7 -> p1 as Char == ':'
        8 -> {
            // The high 32 bits hold the first int, the low 32 bits the second.
            val packed = (p1 as O0.i).a
            // For example, a packed value of 0x0000000500000007 gives 5 and 7.
            w.i(
                (packed shr 32).toInt(),
                (packed and 0xffffffffL).toInt()
            )
        }

        else -> y.H_2(p1 as Int)
    }
}
