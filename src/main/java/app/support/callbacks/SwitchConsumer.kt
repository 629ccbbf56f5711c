/*
 * Packs several unrelated one-argument consumers into one function class. The caseIndex selects
 * the branch, target is its receiver and p1 its argument, and each is cast to the branch's type.
 * Any caseIndex outside 0 to 7 closes the ktor engine given as target. Branches with no result
 * return Unit.
 */
package app.support.callbacks

import android.animation.Animator

import androidx.compose.foundation.lazy.layout.O_2
import androidx.compose.foundation.pager.g_2

import colors.ColorValues

import com.telriro.premiumhelper.toto.TotoRegisterWorker

import common.TextNode

import kotlin.jvm.internal.Ref

import maps.BuilderMap

import snapshots.StateSnapshot

import textmodel.LayoutResult
import textmodel.TextStyleSpec

import workers.WorkSettings

class SwitchConsumer(
    val target: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            7 -> TotoRegisterWorker.Companion.a(target as androidx.work.l_2, p1 as WorkSettings)
            6 -> {
                (target as Animator).cancel()
                Unit
            }
            // Keeps only the elements of p1 that target also holds, and returns whether p1
            // changed.
            5 -> (p1 as MutableList<Any?>).retainAll(target as Collection<Any?>)
            4 -> {
                (target as Ref.ObjectRef<Any?>).element = p1
                Unit
            }
            3 -> {
                val entry = p1 as Map.Entry<*, *>
                val map = target as BuilderMap
                val builder = StringBuilder()
                val key = entry.key
                // A key or value that is the map itself prints as "(this Map)", which avoids
                // recursing into the map's own string form. A null key or value prints "null".
                val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                withKey.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            2 -> {
                androidx.compose.ui.layout.o_2.a_2.v(
                    p1 as androidx.compose.ui.layout.o_2.a_2,
                    target as androidx.compose.ui.layout.o_2,
                    0,
                    0
                )
                Unit
            }
            1 -> {
                // Builds a layout result from the cached paragraph, if one is available.
                val list = p1 as MutableList<Any?>
                val node = target as TextNode
                // The result is built only when layoutDirection, density, paragraph and intrinsics
                // are all non-null; otherwise nothing is added and false is returned.
                val cache = node.layoutCache()
                val style = TextStyleSpec.copy(
                    node.style, ColorValues.unset, 0L, null, null, null, null, 0L, null, 0L, null, null, 0, 0, 0L,
                    16777214
                )
                val layoutDirection = cache.layoutDirection
                val result: LayoutResult? =
                    if (layoutDirection != null) {
                        val density = cache.density
                        if (density != null) {
                            val text = androidx.compose.ui.text.b_2(cache.text)
                            if (cache.paragraph != null && cache.intrinsics != null) {
                                // The same masked constraints value goes to both text builders
                                // below.
                                val constraints = cache.constraints and 0x1fffffffcL.inv()
                                LayoutResult(
                                    androidx.compose.ui.text.o_2(
                                        text, style, emptyList(), cache.maxLines, cache.softWrap, cache.overflow,
                                        density, layoutDirection, cache.fontResolver, constraints
                                    ),
                                    androidx.compose.ui.text.f_2(
                                        androidx.compose.ui.text.g_2(
                                            text, style, emptyList(), density, cache.fontResolver
                                        ),
                                        constraints, cache.maxLines, cache.overflow
                                    ),
                                    cache.layoutSize
                                )
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                // Adds at most one result per call, and the returned Boolean reports whether it
                // was added.
                if (result != null) {
                    list.add(result)
                }
                result != null
            }
            0 -> {
                // Runs the scope with the current page without snapshot read observation.
                val state = target as g_2
                val scope = p1 as O_2
                // The read observer is captured before the snapshot is made non-observable, so
                // restoreNonObservable can put it back. The finally block restores it even when
                // scope.a throws.
                val snapshot = StateSnapshot.current()
                val readObserver = snapshot?.readObserver()
                val previous = StateSnapshot.makeCurrentNonObservable(snapshot)
                try {
                    scope.a(state.e)
                } finally {
                    StateSnapshot.restoreNonObservable(snapshot, previous, readObserver)
                }
                Unit
            }
            else -> {
                (target as io.ktor.client.engine.a_2).close()
                Unit
            }
        }
    }
}
