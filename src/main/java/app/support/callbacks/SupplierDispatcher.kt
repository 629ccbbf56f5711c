/*
 * Packs several no-argument suppliers into one function class. The caseIndex chooses the branch,
 * and target is cast for that branch. Any caseIndex outside 0 to 6 extracts the password from a
 * Url.
 */
package app.support.callbacks

import androidx.compose.foundation.pager.g_2
import androidx.lifecycle.W_2

import com.telriro.premiumhelper.toto.TotoManager

import converters.Converters

import io.ktor.http.Url

import kotlin.math.abs
import kotlin.math.min

import reflection.PropertyGetter

class SupplierDispatcher(
    val target: Any?,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            6 -> Converters.fromDecoderConfig(target as coil3.decode.a_2.a_3)
            5 -> TotoManager.a(target as TotoManager)
            4 -> androidx.lifecycle.J_2.c(target as W_2)
            3 -> (target as Iterable<*>).iterator()
            2 -> Converters.fromDecoderFactory(target as coil3.decode.b_2.a_2)
            1 -> ((target as List<*>)[0] as PropertyGetter).get()
            0 -> {
                // Picks the page to settle on from the current scroll state.
                val state = target as g_2
                val page: Int
                if (!state.k.b()) {
                    page = state.j()
                } else {
                    val settledPage = state.s
                    // A settled page in state.s other than -1 wins outright. Otherwise the
                    // threshold is min(S0, n()/2) divided by n(). Example: n() 1000 and S0 56 give
                    // 0.056, so a |k()| of 0.1 picks e+1 when state.F is true and e when it is
                    // false; DispatchingFunction case 0 sets state.F on positive consumption.
                    page = if (settledPage.intValue != -1) {
                        settledPage.intValue
                    } else if (abs(state.k()) >=
                        abs(
                            min(state.q.S0(androidx.compose.foundation.pager.h_2.a), state.n() / 2.0f) /
                                state.n()
                        )
                    ) {
                        if (state.F.value) state.e + 1 else state.e
                    } else {
                        state.j()
                    }
                }
                state.i(page)
            }
            else -> {
                // Password part of the URL, between the first ':' after the scheme and the '@'.
                val url = target as Url
                val password = url.f
                if (password == null) {
                    null
                } else if (password.isEmpty()) {
                    ""
                } else {
                    val start = url.i.b.length + 3
                    val full = url.g
                    full.substring(full.indexOf(':', start) + 1, full.indexOf('@'))
                }
            }
        }
    }
}
