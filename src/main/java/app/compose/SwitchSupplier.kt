/*
 * Returns a fixed value for each kind. Kinds 0 to 5 each build or read their own value, kind 1
 * reads K.f_2.a but returns null, and any other kind returns Unit.
 */
package app.compose

import Mb.H0_2
import Mb.W_2

class SwitchSupplier(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 wraps 0L.
        0 -> O0.i(0L)
        1 -> {
            K.f_2.a
            null
        }
        2 -> O9.t_2.R0(
            N3.l_2(0), h4.o_2.b.getValue() as List<*>
        ).map { (it as h4.c_2).a() }
        3 -> Nb.p_2.b
        4 -> W_2(H0_2.a, Ib.b_2(Any::class, arrayOf()))
        // Kind 5 returns the result of q_2.d for the given message.
        5 -> androidx.compose.runtime.q_2.d("Unexpected call to default provider")
        else -> Unit
    }
}
