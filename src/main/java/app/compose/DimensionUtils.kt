/*
 * Rounds a float up to a whole number, e.g. 2.1 gives 3 and -2.1 gives -2.
 */
package app.compose

object DimensionUtils {
    fun ceilToInt(f: Float): Int {
        return Math.round(Math.ceil(f.toDouble()).toFloat())
    }
}
