/*
 * Measures by calling l_2.E with the placeable, two values taken from the constraints, and one
 * block that every call reuses.
 */
package app.compose

import androidx.compose.ui.node.LookaheadCapablePlaceable

object ConstraintMeasurePolicy : s0.o_2 {
    /**
     * Built once, because the object is a singleton.
     */
    val placementBlock = C0.J_2(3)

    override fun b(
        placeable: LookaheadCapablePlaceable,
        measurables: List<*>,
        constraints: Long
    ): s0.p_2 {
        return androidx.compose.ui.layout.l_2.E(placeable, O0.a_2.h(constraints), O0.a_2.g(constraints), placementBlock)
    }
}
