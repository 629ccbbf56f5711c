/*
 * Serves as a per-frame fling callback. It takes the frame's current value, passes it through
 * b_2.d with threshold, and sends the scroll scope's a method the difference from the shared
 * lowerBound. The Float that a returns is reported to onRemainingBoundsChanged and then added to
 * lowerBound.
 */
package app.scroll

import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$a`
import androidx.compose.foundation.gestures.snapping.b_2
import androidx.compose.runtime.Y0_2
import animation.FrameScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FlingStepAction(
    val threshold: Float,
    val lowerBound: Ref.FloatRef,
    val fling: `ScrollingLogic$doFlingAnimation$2$a`,
    val onRemainingBoundsChanged: (Float) -> Unit
) : (FrameScope) -> Unit {

    override fun invoke(fling: FrameScope) {
        val lowerBound =
            b_2.d(
                ((fling.valueState as Y0_2<*>).value as Number).toFloat(),
                threshold
            )
        val delta = lowerBound - this.lowerBound.element
        // A CancellationException from the scope cancels the frame and counts as 0f. Any other
        // failure is rethrown before lowerBound changes.
        val velocityLeft = runCatching { this.fling.a(delta) }
            .getOrElse { throwable ->
                if (throwable is CancellationException) {
                    fling.cancel()
                    0f
                } else {
                    throw throwable
                }
            }
        onRemainingBoundsChanged(velocityLeft)
        // Cancels when the scope's result differs from the requested delta by more than 0.5f
        // (delta 10f with result 9f cancels), or when b_2.d returned something other than the
        // frame value.
        if (abs(delta - velocityLeft) > 0.5f ||
            lowerBound != ((fling.valueState as Y0_2<*>).value as Number).toFloat()
        ) {
            fling.cancel()
        }
        // Advances by what the scope returned rather than by delta, even after cancelling.
        this.lowerBound.element += velocityLeft
    }

}
