/*
 * One class implements many single-method callback interfaces, and the constructor's mode value
 * chooses the behaviour where one method serves several uses. The value validators check numbers
 * against ranges chosen by mode, the JSON parser builds a rollout assignment from a streaming
 * reader, and the other methods forward to helpers, log a failure or report a player timeout. No
 * state is held besides mode. Each method casts its untyped argument, so passing the wrong type
 * throws ClassCastException.
 */
package app.callbacks

import events.Listeners
import insets.InsetsListener
import insets.InsetsState
import logging.AppLogger
import mapping.Mappers
import media.audio.events.AnalyticsListener
import player.ExoPlayerComponent
import report.JsonTransform
import rollouts.RolloutAssignment
import rollouts.RolloutVariant
import text.Concat
import android.database.Cursor
import android.util.JsonReader
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import java.lang.reflect.Constructor
import yads.iz
import yads.md0
import yads.od0
import yads.ok0
import yads.uc_2

/**
 * Only isValid for single values and invoke branch on mode; every other method behaves the same
 * for any mode.
 */
class GenericHandler(val mode: Int) : HeightCalculatorFactory, Listeners.Event, md0, InsetsListener, iz,
    ValueValidator<Any?>, JsonTransform.ObjectParser, ListValidator<Any?>, OnFailureListener, Mappers.Mapper {

    /**
     * Mode 28 reaches the else branches: invoke only checks the listener type, and isValid(Any?)
     * accepts any Long of 0 or more.
     */
    constructor(value: Int, time: Long, eventTime: AnalyticsListener.EventTime) : this(28) {

    }

    constructor(eventTime: AnalyticsListener.EventTime, value: Any?, mode: Int) : this(mode) {

    }

    companion object {
        /**
         * StringBuilder.append writes a null fragment or suffix as the text "null" instead of
         * failing, so concat("Error - ", null, null) gives "Error - nullnull".
         */
        @JvmStatic
        fun concat(a: String, f: Fragment?, b: String?): String {
            return StringBuilder(a).append(f).append(b).toString()
        }

        /**
         * The consent listeners use this overload to log a form error message, which may be null
         * and then appears as "null".
         */
        @JvmStatic
        fun concat(a: String, b: String?): String {
            return StringBuilder(a).append(b).toString()
        }
    }

    /**
     * True when the cursor has at least one row, so an empty result maps to false; the Boolean is
     * returned boxed through the untyped mapper signature.
     */
    override fun apply(t: Any?): Any? {
        return (t as Cursor).getCount() > 0
    }

    override fun a(): Constructor<*>? {
        return od0.a()
    }

    override fun accept(t: Any?) {
        (t as ok0).b()
    }

    /**
     * Reads one JSON object, and its fields may come in any order because each only sets the
     * builder. Unknown names are skipped, so extra fields do not break parsing.
     */
    override fun parse(reader: JsonReader): Any {
        val builder = RolloutAssignment.Builder()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "parameterKey" -> {
                    val parameterKey = reader.nextString()
                    if (parameterKey == null) {
                        throw NullPointerException("Null parameterKey")
                    }
                    builder.parameterKey = parameterKey
                }

                "templateVersion" -> {
                    builder.templateVersion = reader.nextLong()
                    // Bit 0 of setFlags records that templateVersion was read, since a primitive
                    // long has no null to mark that it is absent.
                    builder.setFlags = builder.setFlags or 1
                }

                "rolloutVariant" -> {
                    // The nested variant object is read completely, including its endObject,
                    // before the outer loop continues. It needs both ids, so a partial variant
                    // fails the whole parse.
                    reader.beginObject()
                    var rolloutId: String? = null
                    var variantId: String? = null
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "variantId" -> {
                                variantId = reader.nextString()
                                if (variantId == null) {
                                    throw NullPointerException("Null variantId")
                                }
                            }

                            "rolloutId" -> {
                                rolloutId = reader.nextString()
                                if (rolloutId == null) {
                                    throw NullPointerException("Null rolloutId")
                                }
                            }

                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    if (rolloutId != null && variantId != null) {
                        builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                    } else {
                        // missing collects " rolloutId" and/or " variantId"; for example, a
                        // variant with only variantId yields " rolloutId", which is appended to
                        // the error prefix.
                        val missing = StringBuilder()
                        if (rolloutId == null) {
                            missing.append(" rolloutId")
                        }
                        if (variantId == null) {
                            missing.append(" variantId")
                        }
                        throw IllegalStateException(Concat.join("Missing required properties:", missing))
                    }
                }

                "parameterValue" -> {
                    val parameterValue = reader.nextString()
                    if (parameterValue == null) {
                        throw NullPointerException("Null parameterValue")
                    }
                    builder.parameterValue = parameterValue
                }

                else -> reader.skipValue()
            }
        }
        // This succeeds only because every value in the loop was consumed or skipped, which leaves
        // the reader at the closing brace.
        reader.endObject()
        return builder.build()
    }

    /**
     * Modes 10, 8 and 17 accept doubles in the closed range 0 to 1 (0.0 and 1.0 pass, 1.01 fails).
     * Mode 14 needs a double above 0, mode 21 a long above 0, and any other mode except 5 a long
     * of 0 or more. Mode 5 casts to a nullable String, so null reaches JsonParsers.a; in the other
     * modes a null value makes the cast throw.
     */
    override fun isValid(value_: Any?): Boolean {
        when (mode) {
            5 -> {
                return JsonParsers.a(value_ as String?)
            }
            10, 8, 17 -> {
                val doubleValue = value_ as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            14 -> {
                return (value_ as Double) > 0.0
            }
            21 -> {
                return (value_ as Long) > 0L
            }
            else -> {
                return (value_ as Long) >= 0L
            }
        }
    }

    /**
     * Only logs the exception under a fixed tag; the failure is neither rethrown nor retried.
     */
    override fun onFailure(e: Exception) {
        val logger = AppLogger.root
        logger.tag("PremiumHelper")
        logger.logThrowable(e)
    }

    override fun onApplyInsets(e: View?, value_: InsetsState?): InsetsState {
        return uc_2.a(e, value_)
    }

    /**
     * In mode 26 the timeout is wrapped in a playback exception and handed to the component's
     * error handler instead of being thrown, so the caller keeps running.
     */
    override fun invoke(view: Any?) {
        when (mode) {
            26 -> {
                val playerComponent = view as ExoPlayerComponent
                val timeout = ExoTimeoutException("Player release timed out.")
                playerComponent.onPlayerError(ExoPlaybackException(2, timeout, 1003))
            }
            27 -> {
                // only checks the listener type
                view as AnalyticsListener
            }
            else -> {
                // only checks the listener type
                view as AnalyticsListener
            }
        }
    }

    /**
     * Ignores mode and returns a new calculator built from the given container and tab callbacks.
     */
    override fun getCardHeightCalculator(
        tabs: ViewGroup,
        tab: HeightCalculatorFactory.MeasureTabHeightFn,
        pager: HeightCalculatorFactory.GetTabCountFn
    ): ViewPagerFixedSizeLayout.HeightCalculator {
        return MaxCardHeightCalculator(tabs, tab, pager)
    }

    /**
     * The same for every mode: an empty list is invalid, and a list holding a single null element
     * is valid.
     */
    override fun isValid(value_: List<Any?>): Boolean {
        when (mode) {
            else -> {
                return value_.size >= 1
            }
        }
    }
}
