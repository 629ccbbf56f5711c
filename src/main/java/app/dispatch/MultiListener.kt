/*
 * Routes many callback interfaces through one class: target holds the object each callback works
 * on, and kind picks the branch where one method serves several uses, as in invoke and apply. Most
 * overrides cast target and forward to it; create hands target back unchanged, and evaluate reads
 * curve parameters from it. A mismatched kind or target type fails with ClassCastException at the
 * cast.
 */
package app.dispatch

import analytics.AnalyticsEventListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.media3.common.PlaybackException
import androidx.preference.Preference
import color.CurveParams
import color.TransferCurve
import com.applovin.impl.h5_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.y2_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.telriro.premiumhelper.b_2
import common.ListenerList
import deferred.EmptyLateValue
import deferred.LateValue
import deferred.LateValueHandler
import functional.Mapper
import media.PlayerListener
import messaging.IntentEvents
import proxy.LateValueProxy
import storage.StorageTask
import sync.SyncGuard
import yads.cw1
import yads.dw0
import yads.dw1
import yads.e73
import yads.me2
import yads.nf1
import yads.sx0
import yads.up2
import yads.wy0
import yads.yj2
import yads.zn0

/** Shared listener whose behaviour is chosen by [kind]. */
class MultiListener : DependencyFactory, SyncGuard.GuardedBlock, LateValue, up2, yj2, wy0, nf1,
    Preference.OnPreferenceClickListener, ListenerList.Event, Mapper, TransferCurve, OnCompleteListener<Any?> {
    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Builds the player-error form: eventInfo is not kept, and kind becomes 9 so that invoke falls
     * to its else branch and reports the stored error.
     */
    constructor(eventInfo: AnalyticsEventListener.EventInfo, error: PlaybackException) {
        this.kind = 9
        this.target = error
    }

    override fun invoke(value: Any?) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            8 -> (value as PlayerListener).onCues(target as List<Nothing>)
            else -> (value as AnalyticsEventListener).onPlayerError(target as PlaybackException)
        }
    }

    override fun whenAvailable(handler: LateValueHandler) {
        val proxy = target as LateValueProxy
        // Locking on the proxy keeps the check of current and the add to pendingHandlers from
        // interleaving with another thread. While current is still an EmptyLateValue the handler
        // is also queued, and it is passed to current.whenAvailable in both cases.
        synchronized(proxy) {
            if (proxy.current is EmptyLateValue) {
                proxy.pendingHandlers.add(handler)
            }
            proxy.current.whenAvailable(handler)
        }
    }

    override fun a(value: Any?, extra: dw0) {
        (target as zn0).a(value as me2, extra)
    }

    override fun a(value: Any?) {
        dw1.a(target as cw1, value as String)
    }

    override fun onPreferenceClick(it: Preference): Boolean {
        b_2.a_2.a().J
        val context = target as Context
        if (context is Activity) b_2.a_2.a().k(context)
        return true
    }

    override fun onComplete(task: Task<Any?>) {
        IntentEvents.log(target as Intent)
    }

    override fun apply(input: Any?): Any? =
        when (kind) {
            5 -> (target as sx0).a(input as e73)
            10 -> com.applovin.impl.sdk.ad.b_2.L(target as com.applovin.impl.sdk.ad.b_2, input as h5_2)
            11 -> AppLovinNativeAdImpl.v(target as AppLovinNativeAdImpl, input as h5_2)
            else -> y2_2.w(target as y2_2, input as h5_2)
        }

    override fun create(container: DependencyContainer): Any? {
        return target
    }

    override fun evaluate(x: Double): Double {
        val params = target as CurveParams
        // Piecewise curve: at or above threshold it is a power curve, below it a straight line.
        // With threshold 0.5, scale 2, offset 0, gamma 2 and linearScale 0.5, x = 1 gives 4 and x
        // = 0.25 gives 0.125.
        if (x >= params.threshold) return Math.pow(params.scale * x + params.offset, params.gamma)
        return params.linearScale * x
    }

    override fun execute(): Any? {
        return (target as StorageTask).perform()
    }
}
