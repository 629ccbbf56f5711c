/*
 * Holds the page index and scroll offset as mutable states seeded from the constructor.
 * DispatchingFunction case 0 adds page fractions to offsetState when a layout cannot be shifted in
 * place.
 */
package app.support.callbacks

import androidx.compose.foundation.pager.g_2
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

class PagerStateHolder(
    initialPage: Int,
    initialScrollOffset: Float,
    state: g_2
) {
    val pagerState = state
    val indexState = mutableIntStateOf(initialPage)
    val offsetState = mutableFloatStateOf(initialScrollOffset)

    val itemProvider = androidx.compose.foundation.lazy.layout.y_2(initialPage)

    var hasPendingScroll = false
    var pendingTarget: Any? = null
}
