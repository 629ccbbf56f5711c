/*
 * Packs several unrelated one-argument callbacks into one function class. The caseIndex, fixed at
 * construction, selects the branch, target is that branch's receiver and p1 its argument, and each
 * is cast to the type the branch needs, so a mismatch throws ClassCastException. Any caseIndex
 * outside 0 to 7, negatives included, calls target as a (Long) -> Any? with p1. Branches with
 * nothing to return yield Unit.
 */
package app.support.callbacks

import android.content.res.Resources
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.pager.g_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.MutablePreferences

import attrs.AttributeMap

import coil3.disk.DiskLruCache

import com.google.firebase.datastorage.JavaDataStorage
import com.telriro.premiumhelper.toto.PostConfigWorker

import errors.Cancellations

import factories.AttributesFactory

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestLifecycleKt

import jobs.RequestJob

import kotlin.math.abs
import kotlin.math.roundToLong

import nodes.DrawNodes
import nodes.LayoutNodes

import offsets.PagerOffsets

import plugins.ClientPlugin
import plugins.PluginRegistry

import remeasure.Remeasurable

import workers.WorkSettings

class DispatchingFunction(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // A non-null cause cancels the request job with that cause wrapped, and a normal
            // completion completes the job.
            7 -> {
                val cause = p1 as Throwable?
                val logger = HttpRequestLifecycleKt.a
                val job = target as RequestJob
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    job.cancel(Cancellations.create("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    job.complete()
                }
                Unit
            }
            6 -> {
                // Installs the plugin on the client and records it among the installed plugins.
                val client = p1 as HttpClient
                val installed = client.j.f(PluginRegistry.installedPluginsKey, AttributesFactory(1)) as AttributeMap
                val configurations = client.l.b
                val plugin = target as ClientPlugin
                // The !! throws NullPointerException when no configuration is stored under the
                // plugin's key. install runs before put, so a plugin whose install throws is never
                // recorded.
                val configure = configurations[plugin.key]!!
                val pluginInstance = plugin.prepare(configure)
                plugin.install(pluginInstance, client)
                installed.put(plugin.key, pluginInstance)
                Unit
            }
            5 -> PostConfigWorker.Companion.a(target as androidx.work.l_2, p1 as WorkSettings)
            // Example: a theme that sets windowLightStatusBar to true returns false. A theme
            // without the attribute returns the night-mode check, where the uiMode night bits
            // (mask 0x30) equal 32 when night mode is on.
            4 -> {
                // Light status bar flag of the theme, inverted; falls back to night mode.
                val resources = p1 as Resources
                val array = (target as AppCompatActivity).theme
                    .obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
                val lightStatusBar: Boolean? = if (array.hasValue(0)) array.getBoolean(0, false) else null
                val isNightMode = (resources.configuration.uiMode and 0x30) == 32
                lightStatusBar?.not() ?: isNightMode
            }
            3 -> {
                (target as DiskLruCache).m = true
                Unit
            }
            2 -> {
                // Logs the corruption with the store's a value and the process id, then returns a
                // new MutablePreferences instead of rethrowing.
                val ex = p1 as CorruptionException
                Log.w(
                    JavaDataStorage::class.simpleName,
                    "CorruptionException in " + (target as JavaDataStorage).a +
                        " DataStore running in process " + android.os.Process.myPid(),
                    ex
                )
                MutablePreferences(true, 1)
            }
            1 -> {
                val booleanValue = p1 as Boolean
                val node = target as androidx.compose.foundation.text.modifiers.b_2
                val substitution = node.E
                val handled: Boolean
                // Returns false and changes nothing when node.E is null; DispatchingSupplier case
                // 3 is what sets it to null.
                if (substitution == null) {
                    handled = false
                } else {
                    node.A?.invoke(substitution)
                    // node.E is read again after node.A runs, so if that callback cleared it the
                    // assignment is skipped, while the relayout and redraw still happen.
                    node.E?.c = booleanValue
                    LayoutNodes.of(node).S()
                    LayoutNodes.of(node).Q()
                    DrawNodes.invalidate(node)
                    handled = true
                }
                handled
            }
            0 -> {
                // Applies a scroll delta to the pager and returns the amount consumed.
                val delta = p1 as Float
                var floatValue: Float = delta
                val state = target as g_2
                val currentOffset = PagerOffsets.currentAbsoluteOffset(state)
                // state.i_2 carries the fractional remainder from one call to the next. Example:
                // i_2 0.3 and delta 2.4 give pending 2.7 and rounded 3, and i_2 becomes -0.3.
                val pending = state.i_2 + floatValue
                val rounded = pending.roundToLong()
                state.i_2 = pending - rounded
                // A delta under 0.0001 in magnitude only feeds the remainder and is returned
                // whole, as if fully consumed.
                if (!(abs(floatValue) < 0.0001f)) {
                    val requested = currentOffset + rounded
                    // coerceIn throws IllegalArgumentException if state.h exceeds state.g.
                    // Example: offset 100, rounded 3 and range 0..101 give requested 103, clamped
                    // 101 and consumed 1, so the call returns 1 instead of the delta.
                    val clamped = requested.coerceIn(state.h, state.g)
                    val wasClamped = requested != clamped
                    val consumed = clamped - currentOffset
                    val consumedFloat = consumed.toFloat()
                    state.j = consumedFloat
                    // The direction flags keep their old values when nothing is consumed.
                    // SupplierDispatcher case 0 reads state.F to choose the page to settle on.
                    if (abs(consumed) != 0L) {
                        state.F.value = consumedFloat > 0f
                        state.G.value = consumedFloat < 0f
                    }
                    val layoutResult = state.p.value as PagerLayoutResult
                    val consumedInt = consumed.toInt()
                    var shifted = layoutResult.withScrollDelta(-consumedInt)
                    // The quick path needs both the current layout and the previous one in state.b
                    // to accept the shift. If state.b cannot shift, it is left as it was and the
                    // fallback runs.
                    if (shifted != null) {
                        val previous = state.b
                        if (previous != null) {
                            val previousShifted = previous.withScrollDelta(-consumedInt)
                            if (previousShifted != null) {
                                state.b = previousShifted
                            } else {
                                shifted = null
                            }
                        }
                    }
                    if (shifted != null) {
                        state.g(shifted, state.a, true)
                        state.B.value = Unit
                    } else {
                        // The fallback turns the consumed amount into a page fraction on the
                        // holder's offsetState, skipping the division when pager.o() is 0. It then
                        // asks the node that LayoutNodeListener stored in state.x to remeasure.
                        val holder = state.d
                        val pager = holder.pagerState
                        val pageDelta = if (pager.o() != 0) consumedInt.toFloat() / pager.o() else 0f
                        holder.offsetState.floatValue = holder.offsetState.floatValue + pageDelta
                        (state.x.value as Remeasurable?)?.remeasure()
                    }
                    floatValue = (if (wasClamped) consumed else delta).toFloat()
                }
                floatValue
            }
            else -> (target as (Long) -> Any?).invoke(p1 as Long)
        }
    }
}
