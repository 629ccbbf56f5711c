/*
 * Holds two-argument function objects whose branch is chosen by the constructor's type. p1 is a
 * SaverScope, a class reference or a string accumulator, and p2 is the value to convert. Branches
 * 0 and 1 flatten a TextRange and TextLinkStyles into lists, branch 2 builds a nullable
 * parametrized serializer, and the rest joins strings.
 */
package app.compose.saver

import androidx.compose.ui.text.l_2
import builtins.Serializers
import collect.ArrayLists
import modules.Modules
import reflect.ClassReference
import saveable.SaverScope
import shared.Utils
import typeargs.TypeArgumentProvider

class ArrayMapper2(type: Int): (Any?, Any?) -> Any?{

    private val type: Int

    init {
        this.type = type
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(this.type){
            0 -> {
                // A null range throws at the !!. Start is the high 32 bits and end the low 32, so
                // packed 0x0000000300000007 gives [3, 7].
                val u = p2 as TextRange?
                return ArrayLists.of(
                    arrayOf(
                        (u!!.packedValue shr 32).toInt(),
                        (u.packedValue and 4294967295L).toInt()
                    )
                )
            }
            1 -> {
                p2 as TextLinkStyles
                // The four styles are saved in the fixed order style, focused, hovered, pressed,
                // all with saver l_2.i.
                return ArrayLists.of(
                    arrayOf(
                        l_2.a(p2.style, l_2.i, p1 as SaverScope),
                        l_2.a(p2.focusedStyle, l_2.i, p1 as SaverScope),
                        l_2.a(p2.hoveredStyle, l_2.i, p1 as SaverScope),
                        l_2.a(p2.pressedStyle, l_2.i, p1 as SaverScope)
                    )
                )
            }
            2 -> {
                // The !! throws if no serializers are returned for the type arguments in p2.
                val list2 = Utils.serializersForTypes(Modules.EMPTY, p2 as List<*>, true)!!
                val serializer = Utils.parametrizedSerializer(p1 as ClassReference, list2, TypeArgumentProvider(p2, 1))
                if (serializer != null){
                    return Serializers.nullable(serializer)
                }
                return null
            }
            else -> {
                // Works as a fold step: an empty accumulator yields p2 alone, otherwise ", " is
                // inserted, so folding 1 and 2 from "" gives "1, 2".
                return if ((p1 as String).isEmpty()) p2.toString() else "$p1, $p2"
            }
        }
    }
}
