/*
 * Holds a one-argument restorer selected by type. It covers BaselineShift and list restoration,
 * nullable serializer lookup for a class, coroutine element filtering, TextMatch length, map-entry
 * conversion and Size unpacking. Types 3 and 4 and any type above 8 return Unit.
 */
package app.compose.saver

import androidx.compose.ui.text.l_2
import animation.Vector2D
import builtins.Serializers
import coroutines.KeyedElement
import geometry.Size
import maps.NavigationControl
import matching.TextMatch
import platform.PlatformChecks
import reflect.ClassReference
import serialization.PolymorphicSerializer
import shared.Utils
import style.BaselineShift

class ValueRestorer(val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when(type){
            0 -> {
                return BaselineShift(p1 as Float)
            }
            1 -> {
                return (p1 as List<*>).let { list ->
                    List(list.size) {
                        val saver2 = l_2.c
                        (if (list[it] == false || list[it] == null) null else (saver2.restore as (Any?) -> Any?).invoke(list[it]) as androidx.compose.ui.text.b_2.c_2?)!!
                    }
                }
            }
            2 -> {

                p1 as ClassReference
                // Falls back to PolymorphicSerializer only for interface types, so other classes
                // with no serializer give null rather than an exception.
                var f = Utils.serializerOrNull(p1) ?: if (PlatformChecks.isInterfaceType(p1)) PolymorphicSerializer(p1) else null
                return f?.let { Serializers.nullable(it) }
            }
            3 -> { return Unit }
            4 -> { return Unit }
            // as? yields null for anything that is not a KeyedElement instead of throwing.
            5 -> { return p1 as? KeyedElement }
            6 -> { return (p1 as TextMatch).value.length }

            7 -> {
                val e = p1 as Map.Entry<String, Any>
                // The key is passed through Utils.caseInsensitive and the value is kept as it is.
                return NavigationControl(Utils.caseInsensitive(e.key), e.value)
            }
            8 -> {
                    val e = p1 as Size
                    // The high 32 bits become v1 and the low 32 become v2, read as raw float bits:
                    // 0x3F80000040000000 gives (1f, 2f).
                    val hf = e.packedValue
                    return Vector2D(
                        Float.fromBits((hf shr 32).toInt()),
                        Float.fromBits((hf and 0xffffffffL).toInt()),
                    )
            }
            else -> { return Unit }
        }
    }
}
