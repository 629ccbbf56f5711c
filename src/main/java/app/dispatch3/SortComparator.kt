/*
 * Orders two values in one of six ways chosen by kind: kinds 0 and 1 delegate to existing compare
 * functions, and the others compare fields or bytes directly.
 */
package app.dispatch3

import java.io.File
import java.util.Comparator
import yads.jt
import yads.lo3
import yads.to3

class SortComparator(
    @JvmField val kind: Int
) : Comparator<Any?> {

    override fun compare(left: Any?, right: Any?): Int {
        when (kind) {
            0 -> return jt.a(
                left as jt, right as jt
            )

            1 -> {
                return to3.a(
                    (left as lo3),
                    (right as lo3)
                )
            }

            // Compares right to left, so files sort by name in descending order: "b.txt" comes
            // before "a.txt".
            2 -> {
                val v1 = left as File
                return (right as File).name.compareTo(v1.name)
            }
            // Also reversed, giving descending order of the a field.
            3 -> {
                val item = left as androidx.compose.foundation.lazy.layout.X_2
                return (right as androidx.compose.foundation.lazy.layout.X_2).a.compareTo(item.a)
            }
            // Ascending by c, with ties broken by b ascending; e.g. c=1,b="z" precedes c=2,b="a".
            4 -> {
                val first =
                    (left as f2.b_2)
                val second = (right as f2.b_2)
                val compare = Integer.compare(first.c, second.c)
                return if (compare == 0) {
                    first.b.compareTo(second.b)
                } else {
                    compare
                }
            }
            else -> {
                val first = left as ByteArray
                val second = right as ByteArray

                // Shorter arrays sort first regardless of content; sizes are never negative, so
                // this difference cannot overflow.
                if (first.size != second.size) {
                    return first.size - second.size
                }
                for (i in first.indices) {
                    // Bytes are signed, so -1 sorts before 0; each difference lies within
                    // -255..255, e.g. 2 against 5 gives -3.
                    val comp = first[i] - second[i]
                    if (comp != 0) {
                        return comp
                    }
                }
                return 0
            }
        }
    }
}
