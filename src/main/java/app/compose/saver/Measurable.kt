/*
 * Reports a width; by default the width counts as not fixed.
 */
package app.compose.saver

interface Measurable {
    fun getWidth(): Float

    fun hasFixedWidth(): Boolean = false
}
