/*
 * Stores each remeasurable layout node in pagerState.x, where DispatchingFunction case 0 later
 * calls remeasure on it.
 */
package app.support.callbacks

import androidx.compose.foundation.pager.g_2
import androidx.compose.ui.node.LayoutNode

import remeasure.RemeasureListener

class LayoutNodeListener(
    val pagerState: g_2
) : RemeasureListener {
    override fun onRemeasurable(node: LayoutNode) {
        pagerState.x.value = node
    }
}
