/*
 * Decodes one value, with kind picking the branch. It can turn a list into a text object, a
 * language tag into a locale wrapper, or a packed long back into two floats, and it also has a few
 * casts and character checks. Kind 4 hands the throwable to Gc.a_2.a.d and then returns true. A
 * value of an unexpected type throws ClassCastException at its cast.
 */
package app.compose.saver

import android.util.Log
import com.yandex.div.internal.parser.JsonParsers
import java.util.Locale

internal class ValueDecoder(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                with(p1 as List<Any?>) {
                    // Entry 1 may be false or null, either of which passes null; entry 0 must not
                    // be null, or the !! below throws.
                    val amountPaddingStyle = this[1].let {
                        if (it == false || it == null) null
                        else (androidx.compose.ui.text.l_2.b_4.b as (Any?) -> Any?)(it) as List<Nothing>
                    }
                    val type = this[0] as String?
                    androidx.compose.ui.text.b_2(amountPaddingStyle, type!!)
                }
            }

            1 -> {
                val languageTag = p1 as String
                val locale = Locale.forLanguageTag(languageTag)
                // Locale.forLanguageTag does not throw on bad input. A tag with an ill-formed
                // first subtag, such as en_US with an underscore, resolves to und, so it is logged
                // but still wrapped.
                if (locale.toLanguageTag() == "und") {
                    Log.e(
                        "Locale",
                        "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
                    )
                }
                J0.a_2(locale)
            }

            2 -> {
                JsonParsers.b(p1)
            }

            3 -> {
                p1 as Kb.a_2
                Unit
            }

            4 -> {
                val throwable = p1 as Throwable
                Gc.a_2.a.d(throwable)
                true
            }

            5 -> {
                val t = p1 as Char
                t == '-'
            }

            6 -> {
                H6.f_2.i(p1 as String)
            }

            else -> {
                // For example, a = 0x3F80000040000000 gives the floats 1.0 and 2.0.
                with(p1 as c0.b_2) {
                    // The high 32 bits hold the first float, the low 32 bits the second.
                    w.i(
                        Float.fromBits((a shr 32).toInt()),
                        Float.fromBits((a and 0xffffffffL).toInt())
                    )
                }
            }
        }
    }
}
