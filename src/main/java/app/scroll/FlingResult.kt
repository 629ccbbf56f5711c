/*
 * Pairs an optional velocity with the progress holder a fling produced.
 */
package app.scroll

import animation.MotionVector
import animation.ProgressHolder

class FlingResult<T, V : MotionVector>(
    val velocity: Float?,
    val animationState: ProgressHolder<T, V>
)
