/*
 * Coil image that renders a parsed SVG straight onto each canvas it is drawn to. Unless the
 * supplied options already set a viewport, it fills the whole canvas.
 */
package app.svg

import android.graphics.Canvas

import coil3.Image

import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

class SvgImage(
    private val svg: SVG,
    private val renderOptions: RenderOptions?,
    override val width: Int,
    override val height: Int,
) : Image {
    override val shareable: Boolean get() = true

    /**
     * Fixed at 2048 for cache accounting, whatever the width and height.
     */
    override val size: Long get() = 2048L

    override fun draw(canvas: Canvas) {
        // A copy per draw, so the shared options never keep one canvas's viewport.
        val renderOptions = renderOptions?.let { RenderOptions(it) } ?: RenderOptions()
        // Setting the viewport to the canvas bounds makes the SVG scale to fill the canvas.
        if (!renderOptions.hasViewPort()) {
            val width = canvas.width.toFloat()
            val height = canvas.height.toFloat()
            renderOptions.viewPort(0f, 0f, width, height)
        }

        svg.renderToCanvas(canvas, renderOptions)
    }
}
