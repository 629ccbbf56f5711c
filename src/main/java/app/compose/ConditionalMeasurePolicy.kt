/*
 * Measures by calling l_2.E with the placeable, two values taken from the constraints, and a kind
 * 0 FunctionAdapter that carries the measurables and this policy, so isEnabled reaches that block.
 */
package app.compose

import androidx.compose.ui.node.LookaheadCapablePlaceable

class ConditionalMeasurePolicy(val isEnabled: () -> Boolean) : s0.o_2 {
    override fun b(
        placeable: LookaheadCapablePlaceable,
        measurables: List<*>,
        constraints: Long
    ): s0.p_2 {
        // Kind 0 picks the FunctionAdapter branch that reads the measurables and isEnabled.
        return androidx.compose.ui.layout.l_2.E(
            placeable,
            O0.a_2.h(constraints),
            O0.a_2.g(constraints),
            FunctionAdapter(0, measurables, this)
        )
    }
}
