package app.callbacks

import decoder.DecoderCounters
import handlers.InvokeHandler
import mapping.Mappers
import media.audio.events.AnalyticsListener
import player.TrackGroup
import selection.TrackChooser
import settings.PremiumConfigKeys
import textcopy.jdklls.cptxtapp.Activities.TranslatetextActivity
import transfer.DoubleOperator
import transfer.TransferFunctions
import transfer.TransferParams
import android.app.Activity
import android.content.Context
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.preference.Preference
import com.applovin.impl.h5_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import org.json.JSONArray
import yads.ce2
import yads.km
import yads.kz
import yads.me2
import yads.mf1
import yads.q20
import yads.qv2
import yads.wn0
import yads.zn0

/**
 * One adapter serves many callback interfaces. Each override casts target to the type that
 * callback needs, and mode picks the branch where one interface has several uses. A wrong target
 * type only fails, with a cast exception, when that callback fires.
 */
class DispatchAdapter(
    val target: Any,
    val mode: Int
) : BaseDivTabbedCardUi.Input<BaseDivTabbedCardUi.Input.TabBase<Any?>, Any?>, OnFailureListener, kz, mf1,
    Preference.OnPreferenceClickListener, OnSuccessListener<Any?>, Mappers.Mapper, EventHub.Event,
    com.applovin.impl.sdk.c_2.b_2, DoubleOperator, OnCompleteListener<Any?>, MediaCodecUtil.e_2,
    TrackChooser.Candidate.Factory {

    /**
     * The event time is dropped. The counters become the target with mode 7, which reaches the
     * else branch of invoke and is reported as onAudioDisabled.
     */
    constructor(eventTime: AnalyticsListener.EventTime, counters: DecoderCounters) : this(counters, 7)

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        com.applovin.impl.sdk.d_2.b(target as com.applovin.impl.sdk.d_2, event)
    }

    /**
     * Mode 8 expects t to be a JSONArray. Every other mode expects an h5_2 and a native ad target.
     */
    override fun apply(t: Any?): Any? {
        when (mode) {
            8 -> {
                return com.applovin.impl.sdk.ad.b_2.B(target as com.applovin.impl.sdk.ad.b_2, t as JSONArray)
            }
            else -> {
                return AppLovinNativeAdImpl.c(target as AppLovinNativeAdImpl, t as h5_2)
            }
        }
    }

    /**
     * format_ must be the codec info and target the format. The result is a 1 or 0 flag rather
     * than a level.
     */
    override fun b(format_: Any?): Int {
        val format_1 = format_ as androidx.media3.exoplayer.mediacodec.d_2
        val format = target as androidx.media3.common.a_2
        val sampleMimeType = format.m
        // The codec's mime type may match either the format's own sample mime type or the
        // alternative that MediaCodecUtil.b derives from the format.
        val codecMimeType = format_1.b
        // 1 when the codec handles the format's mime type and the format itself, else 0
        if ((codecMimeType == sampleMimeType || codecMimeType == MediaCodecUtil.b(format)) && format_1.c(format, false)) {
            return 1
        }
        return 0
    }

    override fun onPreferenceClick(preference_: Preference): Boolean {
        // touches the helper instance before handling the click
        com.telriro.premiumhelper.b_2.a().J
        // Only an Activity opens the terms URL. Any other Context just consumes the click.
        val context = target as Context
        val activity: Activity? = if (context is Activity) context else null
        if (activity != null) {
            val helper = com.telriro.premiumhelper.b_2.a()
            val value = helper.i.f(PremiumConfigKeys.PH_TERMS_URL)
            // The cast throws if the configured value is not a String.
            val termsUrl = value as String
            helper.e.h(activity, termsUrl)
        }
        // Always true, so the click counts as handled even when nothing was opened.
        return true
    }

    override fun e() {
        qv2.a(target as km)
    }

    override fun getTabs(): List<BaseDivTabbedCardUi.Input.TabBase<Any?>> {
        return DivTabsBinder.a(target as ArrayList<*>)
    }

    /**
     * Modes 3 and 4 expect a me2 argument. Any other mode expects an AnalyticsListener with
     * DecoderCounters as target.
     */
    override fun invoke(audioAttributes: Any?) {
        when (mode) {
            3 -> {
                wn0.a(target as q20, audioAttributes as me2)
            }
            4 -> {
                zn0.b(target as ce2, (audioAttributes as me2))
            }
            else -> {
                (audioAttributes as AnalyticsListener).onAudioDisabled(target as DecoderCounters)
            }
        }
    }

    /**
     * Runs after success or failure alike. Passing false lets an already running task finish
     * without interruption.
     */
    override fun onComplete(future: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onFailure(exception_: Exception) {
        (target as TranslatetextActivity).showMessage("Language detection failed, Try again")
    }

    override fun onSuccess(autoCloseable: Any?) {
        (target as InvokeHandler).invoke(autoCloseable)
    }

    /**
     * Makes one candidate per track. support needs at least group.length entries or indexing
     * throws. An empty group returns an empty list without ever casting target.
     */
    override fun create(rendererIndex: Int, group: TrackGroup, support: IntArray): List<*> {
        val builder = ImmutableList.Builder<Any>()
        for (index in 0 until group.length) {
            val formatSupport = support[index]
            val settings = target as TrackChooser.Settings
            builder.add(TrackChooser.CandidateEntry(rendererIndex, group, index, settings, formatSupport))
        }
        return builder.build()
    }

    override fun evaluate(input_: Double): Double {
        return TransferFunctions.evaluate(target as TransferParams, input_)
    }
}
