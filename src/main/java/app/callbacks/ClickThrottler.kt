/*
 * Adapts one owner and target pair to several callback interfaces. Each override casts owner and
 * target to the types its interface needs, forwards the call to a method on them or to a static
 * helper, and returns that result. Only the override that matches the types an instance was built
 * with can run; any other throws ClassCastException at its casts. The preference-click path keeps
 * its state in the SafeClickPreference owner's N field, which holds the time of the last allowed
 * click.
 */
package app.callbacks

import androidx.preference.Preference
import com.applovin.impl.d7_2
import com.applovin.impl.j2_2
import com.applovin.impl.r2_2
import com.applovin.impl.s2_2
import com.applovin.impl.sdk.k_2
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider
import com.yandex.div.core.view2.errors.ErrorCollector
import com.yandex.div.evaluable.StoredValueProvider
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView
import com.telriro.premiumhelper.ui.preferences.common.SafeClickPreference
import logging.AppLogger
import sync.SyncGuard
import transport.TransportTarget
import upload.UploadWorker
import yads.af
import yads.af0
import yads.ff0
import yads.h73
import yads.hm1
import yads.if0
import yads.kb0
import yads.mf1
import yads.ye

class ClickThrottler(
    val owner: Any?,
    val target: Any?
) : TabTitlesLayoutView.OnScrollChangedListener, SyncGuard.GuardedBlock, ff0, mf1, Preference.OnPreferenceClickListener,
    s2_2.a_2, StoredValueProvider {

    override fun a(index: Int, request: h73, ids: IntArray): List<*> {
        return if0.a(owner as af0, target as String, index, request, ids)
    }

    override fun a(source: j2_2, result: r2_2) {
        d7_2.a(owner as d7_2, target as k_2, source, result)
    }

    override fun b(name: String): Any? {
        return ExpressionsRuntimeProvider.a(owner as ExpressionsRuntimeProvider, target as ErrorCollector, name)
    }

    override fun invoke(value: Any?) {
        kb0.a(owner as ye, target as hm1, value as af)
    }

    // Lets a click through only when at least 1500 ms passed since the last allowed one.
    override fun onPreferenceClick(it: Preference): Boolean {
        val now = System.currentTimeMillis()
        val pref = owner as SafeClickPreference
        // With N at 10,000, a click at 11,499 gives 1,499 and is denied. A click at 11,500 passes,
        // stores the new time in N and returns whatever the wrapped target listener returns.
        return if (now - pref.N >= 1500L) {
            pref.N = System.currentTimeMillis()
            AppLogger.instance.debug("Preference click interval is ok, click allowed & lastClickTime updated.")
            (target as Preference.OnPreferenceClickListener).onPreferenceClick(pref)
        } else {
            AppLogger.instance.debug("Preference click is less than 1 seconds from the last click. Click denied.")
            // Returning false reports the click as not handled.
            false
        }
    }

    override fun execute(): Any? {
        return (owner as UploadWorker).eventStore.loadPending(target as TransportTarget)
    }
}
