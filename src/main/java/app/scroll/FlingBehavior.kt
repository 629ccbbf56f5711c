/*
 * Declares a suspending fling that runs within a scroll scope and returns a FlingResult, or null.
 * The implementations here treat the last two arguments as an offset and a CompositeAction
 * callback.
 */
package app.scroll

import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$a`
import animation.MotionVector

interface FlingBehavior<T, V : MotionVector> {
    suspend fun performFling(
        scope: `ScrollingLogic$doFlingAnimation$2$a`,
        initialVelocity: Float,
        lowerBound: Float,
        onRemainingBoundsChanged: CompositeAction,
    ): FlingResult<T, V>?
}
