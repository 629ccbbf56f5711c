/*
 * Returns itself as parent data, letting SplitMeasurePolicy pick out marked measurables by type.
 */
package app.compose

class LookaheadMarker(val source: C4.f_2) : s0.u_2 {
  override fun f(density: O0.c_2): Any = this
}
