/*
 * Holds a two-argument mapper selected by type. It saves each element of a list with saver l_2.c,
 * turns a TextLocale into a language tag, builds a parametrized serializer for a class and its
 * type arguments, or reads one character of a TextMatch's value.
 */
package app.compose.saver

import androidx.compose.ui.text.l_2
import intl.TextLocale
import matching.TextMatch
import modules.Modules
import reflect.ClassReference
import saveable.SaverScope
import shared.Utils
import typeargs.TypeArgumentSupplier

class ListMapper2(val type: Int): (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(type){
         0 -> {
             return (p2 as List<*>).let { list ->
                     List(list.size) {
                     val saver2 = l_2.c
                     // p1 must be a SaverScope, and the result keeps p2's size and order.
                     l_2.a(list[it] as androidx.compose.ui.text.b_2.c_2, saver2, p1 as SaverScope)
                 }
             }
         }
            1 -> { return (p2 as TextLocale).platformLocale.toLanguageTag() }
            2 -> {
                p2 as List<*>
                // The !! throws if no serializers are found. Unlike ArrayMapper2 branch 2, the
                // result is not made nullable and may itself be null.
                val list = Utils.serializersForTypes(Modules.EMPTY, p2, true)!!

                return Utils.parametrizedSerializer(p1 as ClassReference, list, TypeArgumentSupplier(p2, 2))
            }
            else -> return (p1 as TextMatch).value[p2 as Int]
        }
    }
}
