/*
 * Holds a two-argument helper selected by type. Branches 0 to 2 turn a range, a locale list and a
 * paragraph style into lists of saveable values, using the SaverScope in p1. The last branch
 * compares two colon-separated strings by their first numeric field. The list branches fix the
 * position of each entry, so restoring code must read them in the same order.
 */
package app.compose.saver

import androidx.compose.ui.text.l_2
import collect.ArrayLists
import intl.TextLocaleList
import saveable.SaverScope
import style.Hyphens
import style.LineBreak
import style.TextAlign
import style.TextDirection
import unit.TextUnit

class TextSaverPair(val type: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val range = p2 as androidx.compose.ui.text.e_2.b_2
                // range.a is stored as it is and range.b through l_2.j. ValueConverter1 branch 0
                // reads this pair back.
                return ArrayLists.of(arrayOf<Any?>(range.a, l_2.a(range.b, l_2.j, p1 as SaverScope)))
            }
            1 -> {
                val scope = p1 as SaverScope
                val locales = (p2 as TextLocaleList).localeList
                // The list is presized to the locale count, and each locale is saved in order
                // through l_2.u.
                val list = ArrayList<Any?>(locales.size)
                for (i in locales.indices) {
                    list.add(l_2.a(locales[i], l_2.u, scope))
                }
                return list
            }
            2 -> {
                val scope = p1 as SaverScope
                val style = p2 as androidx.compose.ui.text.i
                // Nine entries go in fixed order. TextAlign, TextDirection and Hyphens are stored
                // wrapped with no saver, and the others go through their savers.
                return ArrayLists.of(
                    arrayOf<Any?>(
                        TextAlign(style.a),
                        TextDirection(style.b),
                        l_2.a(TextUnit(style.c), l_2.r, scope),
                        l_2.a(style.d, l_2.m, scope),
                        l_2.a(style.e, ParagraphSavers.platformStyleSaver, scope),
                        l_2.a(style.f, l_2.v, scope),
                        l_2.a(LineBreak(style.g), ParagraphSavers.lineBreakSaver, scope),
                        Hyphens(style.h),
                        l_2.a(style.i_2, ParagraphSavers.textMotionSaver, scope)
                    )
                )
            }
            else -> {
                // Acts as a comparator on the integer before the first colon: "10:30" against
                // "9:05" gives 10 - 9 = 1.
                val p1 = p1 as String
                val p2 = p2 as String
                // Kotlin's split keeps trailing empty strings, which dropTrailingEmpty then
                // removes.
                val list1 = p1.split(":".toRegex())
                // drops the trailing empty strings
                val dropTrailingEmpty: (list: List<String>) -> List<String> = lambda@{ list: List<String> ->
                    if (list.isNotEmpty()) {
                        val li = list.listIterator(list.size)
                        while (li.hasPrevious()) {
                            if (li.previous().isNotEmpty()) {
                                // After previous(), nextIndex() is the index of the last non-empty
                                // entry, so ["8", "", ""] becomes ["8"].
                                return@lambda list.take(li.nextIndex() + 1)
                            }
                        }
                    }
                    // Input of only empties, such as ":" or "", leaves an empty list, and the [0]
                    // below then throws. A non-numeric first field throws NumberFormatException.
                    emptyList()
                }
                val one = dropTrailingEmpty(list1).toTypedArray()[0].toInt()
                val list2 = p2.split(":".toRegex())
                val two = dropTrailingEmpty(list2).toTypedArray()[0].toInt()
                return one - two
            }
        }
    }
}
