/*
 * Lays a set of optional paragraph style values over a base style of type i and returns the
 * combined style. Each argument has its own unset marker: Int.MIN_VALUE for textAlign,
 * textDirection and hyphens, unsetFlags for lineBreak, null for the object arguments, and zero
 * type bits for lineHeight. Any unset argument falls back to the matching field of base. When
 * nothing would change, base itself is returned rather than a new object.
 */
package app.compose.saver

import androidx.compose.ui.text.i

internal class ParagraphStyleMerger {
    companion object {
        @JvmField
        val unsetSpan: Long = O0.m_2.c
        const val unsetFlags = 0

        @JvmStatic
        fun merge(
            base: i,
            textAlign: Int,
            textDirection: Int,
            lineHeight: Long,
            textIndent: N0.l_2?,
            platformStyle: PlatformParagraphStyle?,
            lineHeightStyle: N0.f_2?,
            lineBreak: Int,
            hyphens: Int,
            textMotion: N0.m_2?
        ): i {
            // A line height whose type bits are zero is unspecified.
            val lineHeightUnspecified = (lineHeight and 0xff00000000L) == 0L
            // Returns the same base instance when every argument is either unset or already equal
            // to base's field, so a caller can spot "no change" by identity; lineHeight is
            // compared through O0.m_2.a rather than ==.
            if (
                (textAlign == Int.MIN_VALUE || textAlign == base.a) &&
                (lineHeightUnspecified || O0.m_2.a(lineHeight, base.c)) &&
                (textIndent == null || textIndent == base.d) &&
                (textDirection == Int.MIN_VALUE || textDirection == base.b) &&
                (platformStyle == null || platformStyle == base.e) &&
                (lineHeightStyle == null || lineHeightStyle == base.f) &&
                (lineBreak == unsetFlags || lineBreak == base.g) &&
                (hyphens == Int.MIN_VALUE || hyphens == base.h) &&
                (textMotion == null || textMotion == base.i_2)
            ) {
                return base
            }
            // For example, a lineHeight of 0x41800000 has bits 32 to 39 all zero, so base.c is
            // kept.
            val resolvedLineHeight = if (lineHeightUnspecified) base.c else lineHeight
            val resolvedTextIndent = textIndent ?: base.d
            val resolvedTextAlign = if (textAlign == Int.MIN_VALUE) base.a else textAlign
            val resolvedTextDirection = if (textDirection == Int.MIN_VALUE) base.b else textDirection
            val resolvedPlatformStyle = if (base.e != null && platformStyle == null) {
                base.e
            } else {
                platformStyle
            }
            val resolvedLineHeightStyle = lineHeightStyle ?: base.f
            val resolvedLineBreakStyle = if (lineBreak == unsetFlags) base.g else lineBreak
            val resolvedHyphensStyle = if (hyphens == Int.MIN_VALUE) base.h else hyphens
            val resolvedTextMotion = textMotion ?: base.i_2

            return i(
                resolvedTextAlign,
                resolvedTextDirection,
                resolvedLineHeight,
                resolvedTextIndent,
                resolvedPlatformStyle,
                resolvedLineHeightStyle,
                resolvedLineBreakStyle,
                resolvedHyphensStyle,
                resolvedTextMotion
            )
        }
    }
}
