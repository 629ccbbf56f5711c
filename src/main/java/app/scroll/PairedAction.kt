/*
 * Uses the same kind-dispatched shape as CompositeAction but returns Unit. Kind 0 counts a shared
 * FloatRef down by the argument and reports the result to second. Kind 1 updates a cache shared
 * through a BannerBinding. Every other kind, including the secondary constructor's 2, runs second
 * and then first on the same argument.
 */
package app.scroll

import androidx.compose.ui.text.font.k_2
import cache.RequestCache
import fontcache.BannerBinding
import fontcache.FontRequest
import kotlin.jvm.internal.Ref
import locks.LockToken

class PairedAction(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Unit {

    constructor(second: (Any?) -> Any?, first: (Any?) -> Any?) : this(2, first, second)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val ref = first as Ref.FloatRef
                ref.element -= p1 as Float
                (second as (Any?) -> Any?).invoke(ref.element)
            }
            1 -> {
                val binding = first as BannerBinding
                val request = second as FontRequest
                val result = p1 as k_2
                // The binding's lock serializes cache updates. When result.d() is true the request
                // maps to result. Otherwise any cached entry for the request is removed, so a
                // later lookup misses.
                synchronized(binding.lock as LockToken) {
                    if (result.d()) {
                        (binding.cache as RequestCache<FontRequest, k_2>).put(request, result)
                    } else {
                        (binding.cache as RequestCache<FontRequest, k_2>).remove(request)
                    }
                }
            }
            else -> {
                (second as (Any?) -> Any?).invoke(p1)
                (first as (Any?) -> Any?).invoke(p1)
            }

        }
    }

}
