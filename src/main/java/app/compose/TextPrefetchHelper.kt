/*
 * Starts text measurement on a background executor ahead of use. prefetchLayout reads the executor
 * from LocalTextExecutor and checks shouldPrefetch with the text length. It then remembers a
 * TextMeasureTask built from all its inputs and submits that task. The core-count check runs at
 * most once, and its answer is cached in backgroundEnabled for later calls.
 */
package app.compose

import C0.W_2
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object TextPrefetchHelper {
    /**
     * Stays null until a shouldPrefetch call passes the version and length checks.
     */
    var backgroundEnabled: Boolean? = null

    val LocalTextExecutor = e1_2(DefaultValueFactory(0))

    @Composable
    fun prefetchLayout(
        text: androidx.compose.ui.text.b_2,
        style: W_2,
        fontFamilyResolver: androidx.compose.ui.text.font.d_2.a_2,
        spans: List<androidx.compose.ui.text.b_2.c_2<C0.n_2>>
    ) {
        // A null executor turns prefetching off for this call.
        val executor = LocalTextExecutor.current as Executor?

        if (executor == null || !shouldPrefetch(text.c.length)) return

        val layoutDirection = LocalLayoutDirection.current
        val density = LocalDensity.current

        // Because the task is keyed on all six inputs, a new task is created only when one of them
        // changes. Otherwise the same task object is submitted again on each recomposition.
        val task = remember(
            style, layoutDirection, spans, text, density, fontFamilyResolver
        ) {
            TextMeasureTask(
                style, layoutDirection, spans, text, density, fontFamilyResolver
            )
        }
        // A rejected task is dropped without rethrowing.
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
        }
    }

    // Only medium-length texts on API 28+ devices with at least four cores are prefetched.
    fun shouldPrefetch(length: Int): Boolean {
        // For example, length 7 or 1000 returns false at once, while 8 through 999 continue to the
        // core check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || length < 8 || length >= 1000) return false

        if (backgroundEnabled == null) {
            backgroundEnabled = Runtime.getRuntime().availableProcessors() >= 4
        }
        return backgroundEnabled == true
    }
}
