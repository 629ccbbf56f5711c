/*
 * Renders composable spans over slices of an annotated string, giving each span its own Layout.
 * Each layout fills the incoming constraints and places its children at the origin.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints

object SpanRenderer {
  @Composable
  fun renderSpans(
    text: AnnotatedString,
    spans: List<AnnotatedString.Range<@Composable (text: String) -> Unit>>,
  ) {
    spans.forEach { span ->
      Layout(
        content = { span.item(text.subSequence(span.start, span.end).text) },
        measurePolicy = remember { EmptyMeasurePolicy },
      )
    }
  }

  /**
   * A shared pair of empty lists, one for each span list type.
   */
  val emptySpans = emptyList<AnnotatedString.Range<C0.n_2>>() to emptyList<AnnotatedString.Range<@Composable (text: String) -> Unit>>()

  object EmptyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
      // Each child is measured with the same constraints and placed at 0,0, so children overlap.
      // The layout takes the max width and height, so it needs bounded constraints.
      val placeables = measurables.map { it.measure(constraints) }
      return layout(
        constraints.maxWidth,
        constraints.maxHeight,
      ) { placeables.forEach { it.placeRelative(0, 0) } }
    }
  }
}
