/*
 * Holds the interaction source and a state starting at 0 that InteractionCollector overwrites with
 * its bit mask.
 */
package app.compose

import androidx.compose.runtime.S0_2
import androidx.compose.runtime.h0_2

class InteractionState(val source: B.i) {
    val countState: h0_2 = S0_2.a(0)
}
