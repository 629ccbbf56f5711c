/*
 * Packs three callbacks into one class. Each method casts the three constructor values to
 * different types, so an instance works only through the interface that matches what it was built
 * with. As a critical action it stores a pending event and schedules work. As a paid-event
 * listener it reports interstitial revenue. As a continuation it activates fetched remote config
 * only when it differs from the last one, resolving to false otherwise.
 */
package app.ads.callbacks

import app.dispatch3.CompositeContinuation
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.b_2
import com.telriro.ads.AdType
import com.telriro.premiumhelper.configuration.Configuration
import config.IndexedCallable
import config.RemoteConfigManager
import revenue.PaidAdEvent
import sync.SynchronizationLock
import tasks.IndexedContinuation
import transport.EventContext
import transport.PendingEvent

internal class AdsCallback(
    private val context: Any,
    private val target: Any,
    private val arg: Any,
) : SynchronizationLock.CriticalAction, OnPaidEventListener, Continuation<Any?, Task<*>> {

    override fun execute(): Any? {
        context as EventScheduler
        val c = target as EventContext
        // Saving comes before scheduling, so the event is already in the store when the work is
        // queued.
        context.store.save(c, arg as PendingEvent)
        context.workScheduler.schedule(c, 1)
        return null
    }

    override fun onPaidEvent(adValue: AdValue) {
        val type = AdType.INTERSTITIAL
        val mediationAdapterClassName = (target as InterstitialAd).responseInfo.mediationAdapterClassName
        val adUnitId = context as String
        val provider = Configuration.AdsProvider.ADMOB

        val currencyCode = adValue.currencyCode

        // AdValue reports revenue in micros, so dividing by one million gives currency units:
        // 2,500,000 micros becomes 2.5.
        val value = (adValue.valueMicros.toDouble()) / 1000000.0

        val event = PaidAdEvent(provider, currencyCode, value, adUnitId, type, mediationAdapterClassName)

        val callback = arg as com.telriro.ads.fullscreen.interstitial.admob.a_2
        callback.f.m(event)
    }

    override fun then(task: Task<Any?>): Task<*> {

        val context = context as RemoteConfigManager
        target as Task<*>

        if (target.isSuccessful) {
            val fetchedValues = target.result as b_2?
            if (fetchedValues != null) {
                val lastTask = arg as Task<*>
                if (lastTask.isSuccessful) {
                    val lastConfigValues = lastTask.result as b_2?
                    if (lastConfigValues != null) {
                        val c = lastConfigValues.c
                        val c2 = fetchedValues.c
                        // When the fetched and last configs hold equal c values, activation is
                        // skipped and the task resolves to false.
                        if (c2 == c) {
                            return Tasks.forResult(false)
                        }
                    }
                }

                val activatedCache = context.activatedCache
                // Runs the indexed callable on the cache's executor, chains the composite
                // continuation only if that succeeds, then always finishes with the indexed
                // continuation on the manager's executor.
                return Tasks.call(
                    activatedCache.executor,
                    IndexedCallable(1, activatedCache, fetchedValues)
                ).onSuccessTask(
                    activatedCache.executor,
                    CompositeContinuation(activatedCache, fetchedValues)
                ).continueWith(context.executor, IndexedContinuation(context, 9))
            }
        }

        return Tasks.forResult(false)
    }
}
