/*
 * One class implements several unrelated callback interfaces. Each override casts the captured
 * target and extra to the types its callback needs and then forwards the call. Only invoke reads
 * kind; the other overrides ignore it. The constructor values must therefore match the callback
 * that actually fires, or the casts throw ClassCastException at that point.
 */
package app.dispatch3

import android.app.Activity
import android.content.Context
import android.os.Trace

import androidx.preference.Preference

import com.applovin.impl.q_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.telriro.ads.AdType
import com.telriro.premiumhelper.Analytics
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.preferences.PremiumPreference

import yads.af
import yads.hm1
import yads.jm1
import yads.kb0
import yads.mf1
import yads.pa0
import yads.ye

/**
 * Shared listener implementation; [target] and [extra] hold the captured values,
 * and [kind] selects the branch taken by [invoke].
 */
class ListenerAdapter(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : mf1, Preference.b_2, com.applovin.impl.d_2.b_2, MaxAdRevenueListener, A5.f_2 {

    override fun a(p0: Activity) =
        q_2.d(target as com.applovin.impl.n_2, extra as com.applovin.impl.sdk.k_2, p0 as MaxDebuggerAdUnitWaterfallsListActivity)

    /**
     * When outer.B() is true, the preference is treated as handled and true is returned. H.f is
     * called only if extra is an Activity, with a source made of the preference prefix, an
     * underscore and outer.l. A non-Activity context still returns true. When B() is false, the
     * click goes to Q, and false is returned only when Q is null.
     */
    override fun c(p0: Preference): Boolean {
        val outer = target as PremiumPreference
        if (outer.B()) {
            val context = extra as Context
            if (context is Activity) {
                com.telriro.premiumhelper.b_2.a_2.a().H.f(
                    context,
                    "${Analytics.CommonSources.PREFERENCE}_${outer.l}"
                )
            }
        } else {
            outer.Q?.c(p0) ?: return false
        }
        return true
    }

    /**
     * The trace section named by target wraps the call to creator.f.create. Because endSection is
     * in finally, it runs even when creation throws, which keeps begin and end paired on the
     * calling thread.
     */
    override fun create(p0: A5.c_2): Any {
        val section = target as String
        val creator = extra as A5.b_2
        try {
            Trace.beginSection(section)
            return creator.f.create(p0)
        } finally {
            Trace.endSection()
        }
    }

    override fun invoke(p1: Any?) = when (kind) {
        // Kinds 0 and 1 both call kb0.a, but the static type of extra differs, so each picks a
        // different overload. Every other kind calls kb0.b.
        0 -> kb0.a(target as ye, extra as jm1, p1 as af)
        1 -> kb0.a(target as ye, extra as pa0, p1 as af)
        else -> kb0.b(target as ye, extra as hm1, p1 as af)
    }

    /**
     * The revenue from p0 is reported in USD as an AppLovin interstitial. The ad unit id comes
     * from the captured target ad, while the network name comes from p0.
     */
    override fun onAdRevenuePaid(p0: MaxAd) {
        (extra as com.telriro.ads.fullscreen.interstitial.applovin.a_2).f.m(V7.b_2(Configuration.AdsProvider.APPLOVIN, "USD", p0.revenue, (target as MaxAd).adUnitId, AdType.INTERSTITIAL, p0.networkName))
    }
}
