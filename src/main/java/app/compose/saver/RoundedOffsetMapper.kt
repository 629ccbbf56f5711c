/*
 * Holds a one-argument mapper selected by type. It rebuilds a Shadow from a saved [color, offset,
 * Float] list, tests for a colon, or rounds a Vector2D into an IntOffset.
 */
package app.compose.saver

import androidx.compose.ui.text.`l_2$b`
import androidx.compose.ui.text.l_2
import animation.Vector2D
import geometry.Offset
import graphics.Color
import graphics.Shadow
import unit.IntOffset

class RoundedOffsetMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val list = p1 as List<*>
                // Color and offset go through their savers' restore functions, and a null entry
                // throws at the !!.
                val left = list[0].let { list1 ->
                    (if (list1 != null) (`l_2$b`.b as (Any?) -> Any?).invoke(list1) as Color else null)!!
                }.value
                val bottom = list[1].let { list1 ->
                    (if (list1 != null) (l_2.s.restore as (Any?) -> Any?).invoke(list1) as Offset else null)!!
                }.packedValue
                return Shadow(left, bottom, (list[2] as Float))
            }
            1 -> {
                return (p1 as Char) == ':'
            }
            else -> {
                p1 as Vector2D
                // Each axis is rounded with no clamping and packed x high, y low. The mask keeps a
                // negative y out of the high half: (1.4, -1.6) gives 1 and -2, packed as
                // 0x00000001FFFFFFFE.
                return IntOffset((Math.round(p1.v1).toLong() shl 32) or (Math.round(p1.v2).toLong() and 4294967295L))
            }
        }
    }
}
