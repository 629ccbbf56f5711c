/*
 * Serves as a per-frame scroll callback that sends a scroll scope the distance moved since the
 * last frame, with progress tracked in the shared lowerBound ref. Once the frame value's magnitude
 * reaches threshold's, it sends the remaining step up to b_2.d's result, cancels the frame and
 * stores that result. Before that point it sends the raw change and records the current value.
 */
package app.scroll

import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$a`
import androidx.compose.foundation.gestures.snapping.b_2
import androidx.compose.runtime.Y0_2
import animation.FrameScope
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ScrollStepAction(
    val threshold: Float,
    val lowerBound: Ref.FloatRef,
    val fling: `ScrollingLogic$doFlingAnimation$2$a`,
    val onRemainingBoundsChanged: CompositeAction
) : (FrameScope) -> Unit {

    override fun invoke(fling: FrameScope) {
        val valueState = fling.valueState
        // Magnitudes are compared, so the sign does not matter. With threshold -100f, values 100f
        // and -120f trigger the stop, but -50f does not.
        if (abs(((fling.valueState as Y0_2<*>).value as Number).toFloat()) >= abs(threshold)) {
            val lowerBound =
                b_2.d(((valueState as Y0_2<*>).value as Number).toFloat(), threshold)
            b_2.c(
                fling, this.fling, onRemainingBoundsChanged,
                lowerBound - this.lowerBound.element,
            )
            fling.cancel()
            this.lowerBound.element = lowerBound
            return
        }
        val state = valueState as Y0_2<*>
        b_2.c(
            fling, this.fling, onRemainingBoundsChanged,
            (state.value as Number).toFloat() - lowerBound.element,
        )
        // Stores the frame value so the next frame sends only the new change. Starting at 0f,
        // values 10f and then 25f send 10f and then 15f.
        lowerBound.element = (state.value as Number).toFloat()
    }
}
