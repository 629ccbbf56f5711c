/*
 * Adapts calls from many callback interfaces onto one stored target, so a single class can stand
 * in wherever any of those interfaces is expected. Each override casts target, and in some cases
 * the incoming argument, to the concrete type that callback expects, then forwards the call or
 * reads fields from it. A wrong target type surfaces as a ClassCastException at call time, not at
 * construction. Only invoke reads kind, which decides which of its three branches runs.
 */
package callbacks2

import S1.C_2
import S1.l_2

import V1.i

import android.content.Context
import android.view.Display

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import b2.B_2

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView

import org.json.JSONArray

import qc.s_2

import yads.`as`
import yads.ce2
import yads.ig0
import yads.k22
import yads.l12
import yads.me2
import yads.mf1
import yads.ny1
import yads.ph3
import yads.uh3
import yads.wn0
import yads.xj2
import yads.zn0

class ActionAdapter(val target: Any, val kind: Int) : Continuation<Any?, Any?>, k22, ph3, mf1, `as`,
    DivPagerView.OnItemsUpdatedCallback,
    i.b_2, i.a_2, p.a_2, OnUserEarnedRewardListener, l3.c_2.c_3 {

    /**
     * eventTime is dropped; videoSize becomes the target, and kind 10 is not 3 or 5, so invoke
     * takes its listener branch.
     */
    constructor(eventTime: c2.b_2.a_2, videoSize: C_2) : this(videoSize, 10)


    override fun d() {
        PagerIndicatorView.a(target as PagerIndicatorView)
    }

    override fun c(display: Display) {
        (target as uh3).a(display)
    }

    override fun e(f: Float): Float {
        val s = target as s_2
        // Scales f by the density held in s.k; with a density of 2 and f of 8 the result is 16.
        return s.k.getDensity() * f
    }

    override fun a(
        current: Long,
        playedMs: Long,
        totalDurationMs: Long
    ) {
        val currentItem = target as xj2
        currentItem.a(current, playedMs, totalDurationMs)
    }


    override fun apply(p1: Any?): Any? {
        return AppLovinNativeAdImpl.w(target as AppLovinNativeAdImpl, p1 as JSONArray)

    }

    override fun invoke(p1: Any?) {

        // Kinds 3 and 5 hand p1 as me2 to two different helpers, while every other kind treats p1
        // as the listener and target as the video size.
        if (kind == 3) {
            wn0.a(target as ig0, p1 as me2)
        } else if (kind == 5) {
            zn0.f(target as ce2, p1 as me2)
        } else {
            val listener = p1 as c2.b_2
            val videoSize = target as C_2
            listener.onVideoSizeChanged(videoSize)
            videoSize.a
        }
    }


    // com.google.android.gms.ads.OnUserEarnedRewardListener
    override fun onUserEarnedReward(it: RewardItem) {
        val ad: f8.d_2 = target as com.telriro.ads.fullscreen.rewarded.admob.a_2
        Gc.a_2.a.a(ad.e + " AdMob onUserEarnedReward")
        val type = it.type
        val amount = it.amount
        // Overwrites any reward stored earlier, so only the latest type and amount are kept.
        ad.f = f8.a_2(type, amount)
    }

    // com.google.android.gms.tasks.Continuation
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        // The runnable runs on whatever thread executes this continuation, and the incoming task's
        // result is ignored in favour of a completed task holding null.
        return Tasks.forResult<Any?>(null)
    }

    override fun b(cfg: l3.c_2.b_2): l3.c_2 {
        val context = target as Context
        val callback = cfg.c
        val name = cfg.b
        // The name is checked before anything is built, so a null or empty name never reaches
        // FrameworkSQLiteOpenHelper.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkSQLiteOpenHelper(context, name, callback, true, true)
    }

    override fun a(l: l12): Boolean {
        return ny1.a(target as ny1, l)
    }

    // Only checks that the listener and the player are present; nothing else is sent.
    override fun a(p0: Any?, flags: l_2) {
        val listener = p0 as S1.s_2
        (target as B_2).javaClass
        listener.javaClass
    }


}
