/*
 * Places children at rectangles supplied on each measure pass. Children whose parent data is a
 * LookaheadMarker are split off and handed to lookaheadPlacements. Both results go into one
 * PlacementBlock, and the layout takes the full max size.
 */
package app.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastRoundToInt
import kotlin.math.floor

class SplitMeasurePolicy(
  val lookaheadEnabled: () -> Boolean,
  val rectsProvider: () -> List<Rect?>?,
) : MeasurePolicy {
  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // Rect i belongs to the i-th unmarked measurable, so there must be at least as many unmarked
    // children as rects.
    val regularMeasurables = measurables.filterNot { it.parentData is LookaheadMarker }
    val placements = rectsProvider()?.mapIndexed { index, rect ->
      rect ?: return@mapIndexed null
      val placeable = regularMeasurables[index].measure(
        Constraints(
          maxWidth = floor(rect.right - rect.left).toInt(),
          maxHeight = floor(rect.bottom - rect.top).toInt(),
        ),
      )
      placeable to IntOffset(rect.left.fastRoundToInt(), rect.top.fastRoundToInt())
    }?.filterNotNull()
    val lookaheadPlaceables = lookaheadPlacements(
      measurables.filter { it.parentData is LookaheadMarker },
      lookaheadEnabled,
    )
    return layout(
      constraints.maxWidth,
      constraints.maxHeight,
      placementBlock = PlacementBlock(0, placements, lookaheadPlaceables),
    )
  }
}
