/*
 * Serves either as an mf1 callback or as an AdMob paid event listener for a banner; each callback
 * casts the three fields to different types, so one instance works only for the callback matching
 * the values it was built with.
 */
package app.dispatch3

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.telriro.ads.AdType
import com.telriro.premiumhelper.configuration.Configuration
import yads.af
import yads.hm1
import yads.kb0
import yads.mf1
import yads.vf1
import yads.ye

class PaidEventListener(
    @JvmField val adUnitId: Any?,
    @JvmField val adView: Any?,
    @JvmField val listener: Any?
) : mf1, OnPaidEventListener {

    override fun invoke(value: Any?) {
        kb0.a(
            (adUnitId as ye),
            (adView as vf1),
            (listener as hm1), value as af
        )
    }

    /**
     * valueMicros is divided by a Double so fractions survive, e.g. 1_500_000 micros becomes 1.5;
     * the adapter class name is null when the view has no responseInfo.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val event = V7.b_2(
            Configuration.AdsProvider.ADMOB,
            adValue.currencyCode,
            adValue.valueMicros / 1_000_000.0,
            (adUnitId as String),
            AdType.BANNER,
            (adView as AdView).responseInfo?.mediationAdapterClassName
        )
        (listener as Z7.c_2).c.m(event)
    }
}
