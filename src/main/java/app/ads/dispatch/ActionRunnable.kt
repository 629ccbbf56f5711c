/*
 * Runs one deferred call chosen by type, with data and error holding the two arguments that call
 * needs. In most branches these names do not describe what the fields hold. Values 0 to 10 each
 * select their own branch, and any other value falls through to the decoder-disabled notification.
 * Each branch casts both fields to the types it expects, so a type paired with the wrong payload
 * fails with a ClassCastException when run.
 */
package app.ads.dispatch

import android.graphics.Bitmap
import android.widget.ImageView
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import listeners.StreamEntry
import media.DecoderCounters
import render.RendererEventDispatcher
import streams.StreamPublisher
import util.Platform
import yads.at1
import yads.cj3
import yads.eo2
import yads.g9_2
import yads.ok0
import yads.pa0
import yads.pk0
import yads.ts

internal class ActionRunnable(
    private val type: Int,
    private val data: Any,
    private val error: Any,
) : Runnable {

    override fun run() {

        when (type) {

            0 -> {
                val runnable = data as Runnable
                // Only Exception is caught and passed to the outer executor's reportError, so
                // Errors still propagate out of run.
                try {
                    runnable.run()
                } catch (t: Exception) {
                    (error as ErrorReportingExecutor.Worker).outer.reportError(t)
                }
            }

            1 -> {
                val listeners: List<StreamEntry> = data as List<StreamEntry>
                val publisher = error as StreamPublisher

                // publisher.value is read again for each listener, so later listeners see any
                // change made during earlier callbacks.
                listeners.forEach {
                    it.onUpdate(publisher.value)
                }
            }

            2 -> {
                at1.a(
                    data as at1,
                    error as eo2
                )
            }

            3 -> {
                val listener = data as cj3
                listener.c(
                    error as pa0
                )
            }

            4 -> {
                val listener = data as ok0
                listener.b(
                    error as pk0
                )
            }

            5 -> {
                val source = data as ts
                ts.b(
                    source,
                    error as g9_2
                )
            }

            6 -> {
                val activity = data as AppLovinFullscreenActivity

                // In this branch the error field carries a Long, which is passed on as
                // milliseconds.
                val milliseconds = error as Long

                AppLovinFullscreenActivity.c(
                    activity,
                    milliseconds
                )
            }

            7 -> {
                val adImpl = data as MaxFullscreenAdImpl
                // In this branch the error field holds a String message.
                val errorMessage = error as String

                MaxFullscreenAdImpl.r(
                    adImpl,
                    errorMessage
                )
            }

            8 -> {
                val response = data as l_2
                l_2.c(
                    response,
                    error as AppLovinBidTokenCollectionListener
                )
            }

            9 -> {
                ImageViewUtils.b(
                    data as ImageView,
                    error as Bitmap
                )
            }

            10 -> {
                val listener = data as AppLovinAdVideoPlaybackListener
                t2_2.w(
                    listener,
                    error as AppLovinAd
                )
            }

            else -> {
                val binding = data as RendererEventDispatcher
                val opusDecoder = error as DecoderCounters

                // Entering and leaving the counters' monitor makes updates made under that monitor
                // on other threads visible before the counters reach analytics.
                synchronized(opusDecoder) {}
                val listener = binding.listener
                val sdkInt = Platform.sdkInt
                listener.outer.analytics.onDecoderDisabled(opusDecoder)
            }
        }
    }
}
