/*
 * Rebuilds a link's text with a style chosen from interaction flags. Bits 1, 2 and 4 of the int
 * state add the b, c and d styles in that order, and each is merged through c onto the previous
 * non-null result. Every span of the holder's original text is then rewritten through
 * RangeStyleMapper, and the result is stored in current.
 */
package app.compose

import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.W0_2
import kotlin.jvm.internal.Ref

class LinkSpanStyler(
    @JvmField val scope: TextLinkScope,
    @JvmField val textState: androidx.compose.ui.text.b_2.c_2<*>,
    @JvmField val styleHolder: InteractionState,
) : (TextHolder) -> Unit {
    override fun invoke(holder: TextHolder) {
        val innerValue = textState.a as androidx.compose.ui.text.e_2
        val style = innerValue.a()?.a
        val interactions = styleHolder.countState as W0_2
        var hoveredStyle = if ((interactions.j() and 1) != 0) innerValue.a()?.b else null
        if (style != null) {
            hoveredStyle = style.c(hoveredStyle)
        }
        var pressedStyle = if ((interactions.j() and 2) != 0) innerValue.a()?.c else null
        if (hoveredStyle != null) {
            pressedStyle = hoveredStyle.c(pressedStyle)
        }
        var focusedStyle = if ((interactions.j() and 4) != 0) {
            innerValue.a()?.d
        } else {
            null
        }
        if (pressedStyle != null) {
            focusedStyle = pressedStyle.c(focusedStyle)
        }
        val interaction = Ref.BooleanRef()
        val action = RangeStyleMapper(interaction, textState, focusedStyle, 0)
        val builder = androidx.compose.ui.text.b_2.b_3(holder.original)
        val spans = builder.d
        // Each span is mapped and replaced in place, so the spans list keeps its order and size.
        for (index in 0 until spans.size) {
            val range = action.invoke(
                (spans[index] as androidx.compose.ui.text.b_2.b_3.a_2<*>).a(Int.MIN_VALUE),
            ) as androidx.compose.ui.text.b_2.c_2<*>
            spans[index] = androidx.compose.ui.text.b_2.b_3.a_2(range.d, range.b, range.c, range.a)
        }
        holder.current = builder.d()
    }
}
