/*
 * Keeps a list of interactions and turns the kinds still in it into a bit mask stored in
 * InteractionState.countState. Each emit first adds or removes an interaction and then rescans the
 * whole list, so the mask always matches the list after that change.
 */
package app.compose

import androidx.compose.runtime.W0_2

class InteractionCollector<T>(
    val interactions: t.E_2<B.h_2>,
    val interactionState: InteractionState
) : vb.d_2<T> {
    override suspend fun emit(value: T) {
        // A value that is not a B.h_2 fails here with a ClassCastException.
        val emitted = value as B.h_2
        when (emitted) {
            is B.f_2, is B.d_2, is B.l_2 -> {
                // These three kinds are added, while the other four remove the interaction held in
                // their a.
                interactions.g(emitted)
            }
            is B.g_2 -> interactions.j(emitted.a)
            is B.e_2 -> interactions.j(emitted.a)
            is B.m_2 -> interactions.j(emitted.a)
            is B.k_2 -> interactions.j(emitted.a)
        }
        // Each still active kind of interaction sets its own bit.
        val content = interactions.a
        val size = interactions.b
        var state = 0
        // For example, one B.f_2 and one B.l_2 remaining give 2 or 4 = 6, and an empty list gives
        // 0.
        for (i in 0 until size) {
            val interaction = content[i] as B.h_2
            state = when (interaction) {
                is B.f_2 -> state or 2
                is B.d_2 -> state or 1
                is B.l_2 -> state or 4
                else -> state
            }
        }
        (interactionState.countState as W0_2).a(state)
    }
}
