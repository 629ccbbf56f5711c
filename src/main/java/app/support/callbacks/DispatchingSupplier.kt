/*
 * Packs several unrelated no-argument suppliers into one function class. The caseIndex picks the
 * branch, and target is cast to what that branch needs, so a mismatch throws ClassCastException.
 * Any caseIndex outside 0 to 13 clears the flag of a FlagHolder target.
 */
package app.support.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
import androidx.compose.foundation.pager.g_2

import bundles.Bundles

import com.telriro.premium.base.PremiumActivity
import com.telriro.premiumhelper.b_2
import com.telriro.premiumhelper.toto.TotoManager
import com.telriro.premiumhelper.ui.splash.PHSplashActivity

import converters.Converters

import io.ktor.http.Url

import layouts.LayoutInflation

import nodes.DrawNodes
import nodes.LayoutNodes

import providers.ValueSource

import reflection.PropertyGetter

import remote.RemoteServiceWrapper

import saving.SaveableHolder

import widgets.FlagHolder

class DispatchingSupplier(
    val target: Any?,
    val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            13 -> RemoteServiceWrapper((target as b_2).k.value)
            12 -> {
                // User part of the URL, read from the full URL string.
                val url = target as Url
                val user = url.e
                if (user == null) {
                    null
                } else if (user.isEmpty()) {
                    ""
                } else {
                    val start = url.i.b.length + 3
                    val full = url.g
                    full.substring(start, full.indexOfAny(charArrayOf(':', '@'), start, false))
                }
            }
            11 -> (target as PremiumActivity).findViewById<View>(2131362473)
            // With a null root, inflate returns the layout's root view, and the cast needs that
            // view to be a ViewGroup.
            10 -> View.inflate((target as LayoutInflation.Scope).context, 2131558622, null) as ViewGroup
            9 -> TotoManager.b(target as TotoManager)
            8 -> (target as androidx.compose.runtime.l_2).O()
            7 -> {
                val node = target as LazyLayoutSemanticsModifierNode
                (node.q.d() - node.q.a()).toFloat()
            }
            6 -> (target as PHSplashActivity).findViewById<ProgressBar>(2131362457)
            5 -> {
                kotlin.collections.a_2.S()
                val bundle = Bundles.of(*arrayOf<Pair<String, Any?>>())
                (target as SaveableHolder).saver.saveTo(bundle)
                // Returns null rather than an empty Bundle when the saver writes nothing.
                if (!bundle.isEmpty) bundle else null
            }
            4 -> Converters.fromPair(target as Pair<*, *>)
            3 -> {
                val node = target as androidx.compose.foundation.text.modifiers.b_2
                // Clears the substitution that DispatchingFunction case 1 applies, then relayouts
                // and redraws, and always returns true.
                node.E = null
                LayoutNodes.of(node).S()
                LayoutNodes.of(node).Q()
                DrawNodes.invalidate(node)
                true
            }
            // Throws IndexOutOfBoundsException when the list is empty.
            2 -> ((target as List<*>)[0] as PropertyGetter).get()
            1 -> (target as ValueSource).get()
            0 -> {
                val state = target as g_2
                if (state.k.b()) state.t.intValue else state.j()
            }
            else -> {
                (target as FlagHolder).flag = false
                Unit
            }
        }
    }
}
