/*
 * Packs many deferred actions into one Runnable: kind selects a branch, which casts target and
 * argument to the types that branch expects and then calls into them. DelayedTokenScheduler builds
 * kind 0 so that its timer stops a token's work. Kind 1 prepares the running thread before
 * executing a wrapped Runnable, kind 10 applies a queued player state update, and kind 12 writes a
 * date-format error into a text field. Any kind above 15 reaches the codec-error branch, and a
 * target or argument of the wrong type throws ClassCastException.
 */
package app.tasks

import android.os.Process
import android.os.StrictMode
import android.webkit.WebView
import app.ads.dispatch.NamedThreadFactory
import com.applovin.impl.sdk.k_2
import com.google.android.material.datepicker.E_2
import events.EventConsumer
import events.EventItem
import io.appmetrica.analytics.billing.impl.j_2
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import java.util.Date
import player.PlayerImpl
import player.PlayerInternal
import player.PlaylistTimeline
import util.Checks
import video.VideoEventTask
import work.WorkToken
import yads.cj3
import yads.cl
import yads.co0
import yads.ek2
import yads.g9_2
import yads.l4_2
import yads.ok0
import yads.pk0
import yads.so
import yads.uk2
import yads.vw2
import yads.zn0

/** Runs one of several deferred actions, chosen by [kind], on [target] with [argument]. */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val scheduler = target as DelayedTokenScheduler
                val token = argument as WorkToken
                scheduler.listener.stop(token, 3)
            }
            1 -> {
                val factory = target as NamedThreadFactory
                // Priority and StrictMode policy are applied to whatever thread runs this, before
                // the wrapped work starts; a null policy leaves the thread's current policy in
                // place.
                Process.setThreadPriority(factory.threadPriority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            2 -> {
                val handler = target as cj3
                val text = argument as String
                handler.b(text)
            }
            3 -> {
                val handler = target as cl
                val text = argument as String
                handler.b(text)
            }
            4 -> {
                val handler = target as ek2
                val value = argument as vw2
                handler.b(value)
            }
            5 -> {
                val handler = target as ok0
                val event = argument as pk0
                handler.d(event)
            }
            6 -> {
                val handler = target as so
                val value = argument as g9_2
                so.a(handler, value)
            }
            7 -> {
                val handler = target as l4_2
                val event = argument as uk2
                uk2.a(handler, event)
            }
            8 -> {
                val handler = target as zn0
                val sample = argument as co0
                handler.a(sample)
            }
            9 -> {
                val billing = target as j_2
                val info = argument as ProductInfo
                j_2.a(billing, info)
            }
            10 -> {
                val player = target as PlayerImpl
                val event = argument as PlayerInternal.InfoUpdate
                // Each update carries how many pending operations it acknowledges. With
                // pendingAcks 2 and acks 1, the count drops to 1 and the method returns after
                // recording any discontinuity, so the state is applied only once the count reaches
                // 0.
                player.pendingAcks -= event.acks
                val pendingOpCount = player.pendingAcks
                if (event.positionDiscontinuity) {
                    player.pendingReason = event.discontinuityReason
                    // The flag and reason survive early returns, so a discontinuity reported by an
                    // earlier update is still applied with the final one.
                    player.hasPendingDiscontinuity = true
                }
                if (pendingOpCount != 0) return
                val newTimeline = event.state.timeline
                // Going from a non-empty to an empty timeline resets the masked window index to -1
                // and the masked position to 0.
                if (!player.playbackState.timeline.isEmpty() && newTimeline.isEmpty()) {
                    player.maskedWindowIndex = -1
                    player.maskedPositionMs = 0L
                }
                if (!newTimeline.isEmpty()) {
                    val orderedTimeline = (newTimeline as PlaylistTimeline).childTimelines
                    // Child timelines are handed to the source holders by position, so the two
                    // lists must be the same length or checkState fails.
                    Checks.checkState(orderedTimeline.size == player.sourceHolders.size)
                    for (index in 0 until orderedTimeline.size) {
                        player.sourceHolders[index].timeline = orderedTimeline[index]
                    }
                }
                // Stays at Long.MIN_VALUE + 1 unless a media item change below computes a
                // position.
                var discontinuityPositionUs = -9223372036854775807L
                val positionDiscontinuity = player.hasPendingDiscontinuity
                player.hasPendingDiscontinuity = false
                var newMediaItemChanged = false
                if (positionDiscontinuity) {
                    // A discontinuity counts as a media item change unless the period stays the
                    // same and the discontinuity starts exactly at the current position.
                    newMediaItemChanged = !(event.state.periodId == player.playbackState.periodId &&
                            event.state.discontinuityStartUs == player.playbackState.positionUs)
                    if (newMediaItemChanged) {
                        // With an empty timeline, or when periodId.b() holds, the raw start is
                        // used. Otherwise the period's offset in its window is added, so a start
                        // of 2,000,000 us with positionInWindowUs 500,000 gives 2,500,000.
                        discontinuityPositionUs = if (newTimeline.isEmpty() || event.state.periodId.b()) {
                            event.state.discontinuityStartUs
                        } else {
                            val info = event.state
                            val period = player.scratchPeriod
                            newTimeline.getPeriodByUid(info.periodId.a, period)
                            info.discontinuityStartUs + period.positionInWindowUs
                        }
                    }
                }
                player.applyPlaybackState(event.state, 1, newMediaItemChanged, player.pendingReason, discontinuityPositionUs)
            }
            11 -> {
                val sdk = target as k_2
                val message = argument as String
                k_2.b(sdk, message)
            }
            12 -> {
                val picker = target as com.google.android.material.datepicker.d_2
                val message = argument as String

                val textInputLayout = picker.b
                val context = textInputLayout.context
                val errorTitle = context.getString(2131951887)
                // Spaces become non-breaking so that the pattern and the sample date each stay on
                // one line when the error wraps. The error holds three lines: the title, the
                // pattern line, and an example built from today's date as formatted by picker.d.
                val patternLine = String.format(context.getString(2131951889), message.replace(' ', '\u00A0'))
                val dateTemplate = context.getString(2131951888)
                val todayCalendar = E_2.f()
                val date = Date(todayCalendar.timeInMillis)
                val format = picker.d.format(date)
                textInputLayout.error = "$errorTitle\n$patternLine\n${String.format(dateTemplate, format.replace(' ', '\u00A0'))}"

                picker.a()
            }
            13 -> {
                val view = target as com.vungle.ads.internal.ui.d_2
                val webView = argument as WebView
                com.vungle.ads.internal.ui.d_2.d(view, webView)
            }
            14 -> {
                val audioEvents = target as androidx.media3.exoplayer.audio.a_2
                val name = argument as String
                audioEvents.b.`this$0`.eventCollector.onDecoderReleased(name)
            }
            15 -> {
                val consumer = target as EventConsumer
                val sample = argument as EventItem
                consumer.consume(sample)
            }
            else -> {
                val task = target as VideoEventTask
                val exception = argument as Exception
                task.listener.`this$0`.eventCollector.onCodecError(exception)
            }
        }
    }
}
