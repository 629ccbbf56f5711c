/*
 * Maps, validates and forwards values for many callback interfaces, with kind choosing among
 * branches where a method has them. For kind 1, apply turns WorkSpecRecord info rows into WorkInfo
 * objects, computing periodicity and next run time. Kind 21 wraps Flags in EventFlags, and other
 * kinds hand an h5_2 to one of two helpers. The isValid overloads check lists for size and single
 * values for sign or range. The remaining methods ignore kind: transform evaluates a fixed curve,
 * createExtractors yields one DefaultFormatExtractor, and accept and onInitializationCompleted
 * forward to helpers.
 */
package app.dispatch2

import analytics.AnalyticsCallback
import analytics.EventFlags
import androidx.work.Data
import androidx.work.WorkInfo
import com.applovin.impl.h5_2
import com.applovin.impl.y2_2
import com.google.android.gms.measurement.internal.zzic
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.storage.database.DatabaseOpenHelperProvider
import curves.CurveMath
import curves.DoubleMapping
import eventutil.Flags
import eventutil.ListenerRegistry
import extract.StreamExtractor
import extract.StreamExtractorFactory
import extractors.DefaultFormatExtractor
import hooks.Callback
import mapping.Mapper
import workmodel.WorkSpecRecord
import java.util.UUID
import yads.ew2
import yads.iz
import yads.ks2
import yads.l00
import yads.ms2

class MultiTypeHandler : Mapper, l00, iz, DatabaseOpenHelperProvider, ValueValidator<Any>, ListValidator<Any>,
    StreamExtractorFactory, Callback, ListenerRegistry.Event<AnalyticsCallback>, DoubleMapping {

    /**
     * Selects the branches in apply and isValid; the EventInfo constructors set it to 22 through
     * 25.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        @JvmStatic
        fun describe(type: Class<*>, prefix: String): String {
            return StringBuilder(prefix).append(type).toString()
        }

        @JvmStatic
        fun builderOf(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun logMessage(owner: zzic, message: String) {
            owner.zzaV().zzb().zza(message)
        }
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            1 -> {
                // A null list yields null, not an empty list.
                val rows = o as List<WorkSpecRecord.InfoRow>?
                rows?.map { row ->
                    val progressList = row.progress
                    // Only the first progress entry is used; an empty list gives Data.EMPTY.
                    val progress = if (!progressList.isEmpty()) progressList[0] as Data else Data.EMPTY
                    // A malformed id makes UUID.fromString throw IllegalArgumentException, which
                    // fails the whole mapping.
                    val uuid = UUID.fromString(row.id)
                    // Copying into a HashSet collapses duplicate tags.
                    val tags = HashSet(row.tags)
                    val intervalDuration = row.intervalDuration
                    // A zero interval yields no PeriodicityInfo; any other value is paired with
                    // the flex duration.
                    val periodicity = if (intervalDuration != 0L) {
                        WorkInfo.PeriodicityInfo(intervalDuration, row.flexDuration)
                    } else {
                        null
                    }
                    val enqueued = WorkInfo.State.ENQUEUED
                    val runAttemptCount = row.runAttemptCount
                    val initialDelay = row.initialDelay
                    val state = row.state
                    // only enqueued work has a scheduled next run
                    val nextScheduleTime = if (state == enqueued) {
                        // Inside this branch the state check is always true, so this reduces to
                        // runAttemptCount > 0; two attempts give true.
                        val isBackedOff = state == enqueued && runAttemptCount > 0
                        val isPeriodic = intervalDuration != 0L
                        WorkSpecRecord.Scheduling.nextRunTime(
                            isBackedOff,
                            runAttemptCount,
                            row.backoffPolicy,
                            row.backoffDelayDuration,
                            row.lastEnqueueTime,
                            row.periodCount,
                            isPeriodic,
                            initialDelay,
                            row.flexDuration,
                            intervalDuration,
                            row.nextScheduleTimeOverride
                        )
                    } else {
                        // Rows that are not enqueued report Long.MAX_VALUE as their next schedule
                        // time.
                        Long.MAX_VALUE
                    }
                    WorkInfo(
                        uuid,
                        row.state,
                        tags,
                        row.output,
                        progress,
                        runAttemptCount,
                        row.generation,
                        row.constraints,
                        initialDelay,
                        periodicity,
                        nextScheduleTime,
                        row.stopReason
                    )
                }
            }

            21 -> EventFlags(o as Flags)
            // Every kind other than 1, 21 and 26 falls through to y2_2.y and needs an h5_2
            // argument.
            26 -> com.applovin.impl.sdk.ad.b_2.N(o as h5_2)
            else -> y2_2.y(o as h5_2)
        }
    }

    override fun transform(d1: Double): Double {
        // The same fixed curve is used whatever kind is.
        return CurveMath.evaluate(CurveMath.defaultCurve, d1)
    }

    /**
     * Both branches require at least one element, so every kind rejects an empty list.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (kind) {
            7 -> {
                list.size >= 1
            }
            else -> {
                list.size >= 1
            }
        }
    }

    /**
     * Kinds 5, 6, 13, 16 and any unlisted kind accept a Long of zero or more. Kinds 11 and 17 need
     * a Long above zero, 8 needs a non-empty String, and 9, 12, 14 and 15 need a Double from 0.0
     * to 1.0 inclusive. So 0L passes kind 5 but fails kind 11, and a value of the wrong type
     * throws ClassCastException.
     */
    override fun isValid(value: Any): Boolean {
        when (kind) {
            5 -> {
                return (value as Long) >= 0L
            }
            6 -> {
                return (value as Long) >= 0L
            }
            8 -> {
                return (value as String).length >= 1
            }
            9 -> {
                val doubleValue = value as Double
                // NaN fails both comparisons and is rejected.
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            11 -> {
                return (value as Long) > 0L
            }
            12 -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            13 -> {
                return (value as Long) >= 0L
            }
            14 -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            15 -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            16 -> {
                return (value as Long) >= 0L
            }
            17 -> {
                return (value as Long) > 0L
            }
            else -> {
                return (value as Long) >= 0L
            }
        }
    }

    override fun accept(p: Any?) {
        // A p that is not a ks2 throws ClassCastException.
        ms2.a(p as ks2)
    }

    override fun invoke(listener: AnalyticsCallback) {
        // no listener callback is made for any of these events
        when (kind) {
            22 -> {
            }
            23 -> {
            }
            24 -> {
            }
            else -> {
            }
        }
    }

    override fun createExtractors(): Array<StreamExtractor> {
        // Builds a new extractor array on every call.
        return arrayOf<StreamExtractor>(DefaultFormatExtractor())
    }

    override fun onInitializationCompleted() {
        ew2.a()
    }

    /**
     * Each EventInfo constructor only sets kind: 23 here, then 24, 25 and 22 in the ones below,
     * whatever the arguments.
     */
    constructor(value: Int, position: Long, eventTime: AnalyticsCallback.EventInfo) {
        this.kind = 23
    }

    constructor(eventTime: AnalyticsCallback.EventInfo, first: Int, second: Int) {
        this.kind = 24
    }

    constructor(eventTime: AnalyticsCallback.EventInfo, format: androidx.media3.common.b_2) {
        this.kind = 25
    }

    constructor(eventTime: AnalyticsCallback.EventInfo, flag: Boolean, value: Int) {
        this.kind = 22
    }
}
