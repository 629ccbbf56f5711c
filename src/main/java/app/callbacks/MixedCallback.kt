package app.callbacks

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import color.CurveParams
import color.TransferCurve
import com.applovin.impl.h5_2
import com.applovin.impl.s4_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.yandex.div.core.view2.divs.tabs.DivTabsAdapter
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.telriro.premiumhelper.b_2
import common.ListenerList
import connector.BundleListener
import functional.Mapper
import java.io.IOException
import media.PlayerListener
import media.VideoDimensions
import messaging.ServiceConnector
import player.PlaybackState
import proxy.LateValueProxy
import sessions.SessionRecord
import sessions.SessionSerializer
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity
import transform.PayloadTransform
import yads.af
import yads.co0
import yads.cw1
import yads.do0
import yads.dw1
import yads.im3
import yads.kb0
import yads.mf1
import yads.tp2
import yads.ye
import yads.zn0

/** Shared callback whose behaviour is chosen by [kind]. */
class MixedCallback(
    val target: Any?,
    val kind: Int
) : BaseDivTabbedCardUi.Input<Any?>, OnSuccessListener<Any?>, BundleListener, tp2, mf1, do0,
    Preference.OnPreferenceClickListener, HeightCalculatorFactory.MeasureTabHeightFn, ListenerList.Event,
    s4_2.b_2, Mapper, TransferCurve, Continuation<Any?, Any?>, OnCompleteListener<Any?>, PayloadTransform {

    override fun a(im: im3) {
        dw1.a(target as cw1, im)
    }

    override fun invoke(value: Any?) {
        // Kinds 4, 9 and 10 are handled explicitly. Every other kind reports target as new video
        // dimensions.
        when (kind) {
            4 -> kb0.c(target as ye, value as af)
            9 -> (value as PlayerListener).onMediaPropertyChanged(target as androidx.media3.common.b_2)
            10 -> (value as PlayerListener).onPlaybackSuppressionReasonChanged((target as PlaybackState).suppressionReason)
            else -> (value as PlayerListener).onVideoSizeChanged(target as VideoDimensions)
        }
    }

    override fun b(co: co0) {
        (target as zn0).b(co)
    }

    override fun onSuccess(result: Any?) {
        (target as TranslatetextActivity).onTranslated(result as String)
    }

    override fun onBundle(bundle: Bundle) {
        (target as LateValueProxy).bundleListener.onBundle(bundle)
    }

    override fun onPreferenceClick(it: Preference): Boolean {
        b_2.a_2.a().J
        val context = target as Context
        // Only an AppCompatActivity supplies a fragment manager. Other contexts do nothing and
        // still return true.
        if (context is AppCompatActivity) {
            b_2.l(b_2.a_2.a(), context.supportFragmentManager, 10)
        }
        return true
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            13 -> AppLovinNativeAdImpl.f(target as AppLovinNativeAdImpl, input as h5_2)
            else -> {
                val record = input as SessionRecord
                // The record is encoded, its event type logged, and the result returned as UTF-8
                // bytes.
                val encoded = SessionSerializer.encoder.encode(record)
                Log.d("FirebaseSessions", "Session Event Type: " + record.eventType.name)
                encoded.toByteArray(Charsets.UTF_8)
            }
        }
    }

    override fun evaluate(x: Double): Double {
        val params = target as CurveParams
        val scale = params.scale
        // This is the same piecewise shape as in MultiListener, plus offsetAfter on the power
        // segment and linearOffset on the linear one. For example, x 0 below threshold gives
        // linearOffset.
        if (x >= params.threshold) return Math.pow(scale * x + params.offset, params.gamma) + params.offsetAfter
        return params.linearScale * x + params.linearOffset
    }

    override fun getTabs(): List<Any?> {
        return DivTabsAdapter.c(target as ArrayList<*>)
    }

    override fun onComplete(task: Task<Any?>) {
        (target as ServiceConnector.PendingRequest).completion.trySetResult(null)
    }

    override fun then(task: Task<Any?>): Any? {
        // getResult rethrows a task failure of type IOException as is. A null bundle is treated as
        // the service being unavailable.
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are checked in order: registration_id, then unregistered, then error. The first one
        // present decides the outcome.
        val registrationId = result.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        // The error value "RST" becomes INSTANCE_ID_RESET. Any other error string becomes the
        // exception message.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        // A bundle with none of the keys is logged with a stack trace and reported as
        // SERVICE_NOT_AVAILABLE.
        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun a(flag: Boolean, value: Any?, extra: Any?) {
        s4_2.c(target as Runnable, flag, value, extra)
    }
}
