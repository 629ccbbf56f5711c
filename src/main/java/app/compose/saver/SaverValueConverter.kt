/*
 * Turns one saved or raw value into another, with kind picking the branch. Kinds 0 and 1 rebuild
 * objects from lists of saved fields and restore nested fields through the savers' restore
 * functions. Kind 6 packs an offset's two floats into one long. The last branch picks one of two
 * values depending on whether the device reports the leanback feature. Kinds 2 to 5 are small
 * casts or tests, and any value of an unexpected type throws ClassCastException at its cast.
 */
package app.compose.saver

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

// `kind` selects which conversion this instance performs.
internal class SaverValueConverter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Expects at least four entries, and each one is restored on its own, so one unset entry
        // makes only that argument null.
        0 -> {
            with(p1 as List<Any?>) {
                // A stored `false` or null means no value was saved.
                val restore = androidx.compose.ui.text.l_2.i.b as (Any?) -> Any?
                val startPaddingStyle = this[0]
                val endPaddingStyle = this[1]
                val topPaddingStyle = this[2]
                val bottomPaddingStyle = this[3]
                C0.T_2(
                    if (startPaddingStyle == false || startPaddingStyle == null) null
                    else restore(startPaddingStyle) as androidx.compose.ui.text.m_2,
                    if (endPaddingStyle == false || endPaddingStyle == null) null
                    else restore(endPaddingStyle) as androidx.compose.ui.text.m_2,
                    if (topPaddingStyle == false || topPaddingStyle == null) null
                    else restore(topPaddingStyle) as androidx.compose.ui.text.m_2,
                    if (bottomPaddingStyle == false || bottomPaddingStyle == null) null
                    else restore(bottomPaddingStyle) as androidx.compose.ui.text.m_2
                )
            }
        }

        // Reads entries 0 to 4 and 6 to 13 of the list; index 5 is never read, and null is passed
        // in the sixth constructor position.
        1 -> {
            with(p1 as List<Any?>) {
                // Colors are stored as an Int holding the upper 32 bits, or `false` when unspecified.
                val color = this[0].let {
                    // A null entry reaches the !! below and throws, so only false marks an unset
                    // color; for example the Int 0x3F800000 becomes the long 0x3F80000000000000.
                    if (it == null) null
                    else if (it == false) d0.r_2(d0.r_2.h)
                    else d0.r_2((it as Int).toLong() shl 32)
                }!!
                val restoreTextUnit = androidx.compose.ui.text.l_2.r.b
                // Font size and letter spacing have no false case: a null entry throws at !!, and
                // any other value goes through the text-unit restorer.
                val fontSize = this[1].let {
                    if (it != null) restoreTextUnit(it) as O0.m_2 else null
                }!!
                val fontWeight = this[2].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.l_2.n.b as (Any?) -> Any?)(it) as F0.m_2
                }
                // Font style and font synthesis are stored as they are and only cast back.
                val fontStyle = this[3] as F0.i?
                val fontSynthesis = this[4] as F0.j_2?
                val fontFeatureSettings = this[6] as String?
                val letterSpacing = this[7].let {
                    if (it != null) restoreTextUnit(it) as O0.m_2 else null
                }!!
                val baselineShift = this[8].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.l_2.o.b as (Any?) -> Any?)(it) as N0.a_2
                }
                val textGeometricTransform = this[9].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.l_2.l.b as (Any?) -> Any?)(it) as N0.k_2
                }
                val localeList = this[10].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.l_2.t.b as (Any?) -> Any?)(it) as J0.b_2
                }
                // Uses the same encoding as the color at index 0.
                val background = this[11].let {
                    if (it == null) null
                    else if (it == false) d0.r_2(d0.r_2.h)
                    else d0.r_2((it as Int).toLong() shl 32)
                }!!
                val textDecoration = this[12].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.l_2.k.b as (Any?) -> Any?)(it) as N0.h_2
                }
                val shadow = this[13].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.l_2.p.b as (Any?) -> Any?)(it) as d0.H_2
                }
                // Passes the unwrapped .a values of color, font size, letter spacing and
                // background, not the wrapper objects.
                androidx.compose.ui.text.m_2(
                    color.a,
                    fontSize.a,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                    null,
                    fontFeatureSettings,
                    letterSpacing.a,
                    baselineShift,
                    textGeometricTransform,
                    localeList,
                    background.a,
                    textDecoration,
                    shadow,
                    49184
                )
            }
        }

        // Only checks that the value is a SnapshotIdSet and returns Unit.
        2 -> {
            p1 as SnapshotIdSet
            Unit
        }

        3 -> {
            p1 == null
        }

        // True only for the hyphen character.
        4 -> {
            val t = p1 as Char
            t == '-'
        }

        5 -> {
            (p1 as v9.d_2).a
        }

        6 -> {
            // For example, the floats 1.0 and 2.0 have raw bits 0x3F800000 and 0x40000000, which
            // gives 0x3F80000040000000. The mask keeps the sign extension of a negative second
            // float out of the high half.
            val offset = p1 as w.i
            // Packs both floats into one long: the first in the high 32 bits, the second in the low 32 bits.
            c0.e_2(
                (offset.a.toRawBits().toLong() shl 32) or (offset.b.toRawBits().toLong() and 0xffffffffL)
            )
        }

        else -> {
            // Reads the Context from the composition local and checks for the leanback feature,
            // which Android TV devices declare.
            val context = (p1 as androidx.compose.runtime.y_2).b(AndroidCompositionLocals_androidKt.b) as Context
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                z.b_2.a_2.c
            } else {
                z.c_2.b
            }
        }
    }
}
