/*
 * Holds a rectangle's four edges as floats.
 */
package app.svg

internal data class ViewBox(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
)
