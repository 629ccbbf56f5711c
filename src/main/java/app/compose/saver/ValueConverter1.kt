/*
 * Holds a one-argument converter selected by kind. It restores an e_2.b_2 from a saved [String,
 * styles] list, wraps a string in q_2 or returns true. It also turns a Dp into a Vector1D and a
 * Vector4D into a Rect.
 */
package app.compose.saver

import androidx.compose.ui.text.l_2
import animation.Vector1D
import animation.Vector4D
import geometry.Rect
import unit.Dp

class ValueConverter1(val kind: Int): (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        when(kind){
            0 -> {
                val list = p1 as List<Any?>
                val saver = l_2.j
                val any = list[0]
                // A saved false or null second entry restores as null styles, and any other value
                // goes through l_2.j's restore.
                return androidx.compose.ui.text.e_2.b_2(
                    any as String,
                    list[1].takeIf { it != false }.run { if(this == null) null else (saver.restore as (Any?) -> Any?).invoke(this) as TextLinkStyles?}
                )
            }
            1 -> {
                return androidx.compose.ui.text.q_2(p1 as String)
            }
            2 -> {
                return true
            }
            3 -> {
                val b = (p1 as Dp).value
                return Vector1D(b)
            }
            else -> {
                p1 as Vector4D
                // v1 to v4 are passed to the Rect's four parameters in order.
                return Rect(
                    p1.v1, p1.v2, p1.v3, p1.v4
                )
            }
        }
    }

}
