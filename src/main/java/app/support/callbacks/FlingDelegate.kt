/*
 * Exposes delegate publicly and forwards all DeltaScroller calls to it.
 */
package app.support.callbacks

import androidx.compose.foundation.pager.g_2
import scroll.DeltaScroller

class FlingDelegate(
    val delegate: DeltaScroller,
    pagerState: g_2
) : DeltaScroller by delegate
