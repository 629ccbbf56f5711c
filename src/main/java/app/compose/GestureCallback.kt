/*
 * Declares the four drag callbacks an implementer must handle, with each point passed as a Long.
 */
package app.compose

interface GestureCallback {
    fun onDragStart(startPoint: Long)
    fun onDragUpdate(point: Long)
    fun onCancel()
    fun onStop()
}
