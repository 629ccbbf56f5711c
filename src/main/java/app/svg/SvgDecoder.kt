/*
 * Decodes SVG payloads for Coil. Factory.create accepts a source that has the SVG MIME type, or
 * whose bytes start with '<' and contain "<svg". decode parses the stream with AndroidSVG, picks a
 * pixel size, scales it by display density, and wraps the result in an SvgImage that draws the
 * vector on demand. An optional CSS string taken from the request extras becomes the render
 * options.
 */
package app.svg

import android.content.Context

import coil3.ImageLoader
import coil3.decode.DecodeResult
import coil3.decode.Decoder
import coil3.decode.ImageSource
import coil3.fetch.SourceFetchResult
import coil3.request.Options

import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.withContext

class SvgDecoder(
    private val source: ImageSource,
    private val options: Options,
    private val mode: SvgScaling.Mode,
    private val densityProvider: (Context) -> Float,
    private val useDensity: Boolean,
    private val overrideSize: Boolean,
) : Decoder {
    companion object {
        private val defaultDensityProvider: (Context) -> Float = { context -> context.resources.displayMetrics.density }
    }

    override suspend fun decode(): DecodeResult? =
        withContext(EmptyCoroutineContext) {
            val svg = source.use { SVG.getFromInputStream(it.source().inputStream()) }
            // With useDensity false, sizes stay in SVG units, which means a density of 1.
            val density = if (useDensity) densityProvider(options.context) else 1f
            val viewBox = svg.documentViewBox
            // With overrideSize, which the factory sets by default, the viewBox size wins over a
            // declared width. Without a viewBox the size falls back to 512. Example: a viewBox of
            // 0 0 24 24 at density 2.5 gives 60 by 60.
            val svgWidth =
                if (overrideSize || svg.documentWidth <= 0f) (viewBox?.width() ?: 512f) else svg.documentWidth
            val svgHeight =
                if (overrideSize || svg.documentHeight <= 0f) (viewBox?.height() ?: 512f) else svg.documentHeight
            val width = (svgWidth * density).toInt()
            val height = (svgHeight * density).toInt()
            // Sizes that truncate to zero, such as a viewBox width of 0.3 at density 1, return
            // null instead of an image.
            if (width <= 0 || height <= 0) {
                return@withContext null
            }
            val renderOptions = options.extras[StringCacheHolder]?.let { RenderOptions().css(it) }
            // Not sampled, because the image is rendered at the full computed size.
            DecodeResult(
                image = SvgImage(svg, renderOptions, width, height),
                isSampled = false,
            )
        }

    class Factory(
        private val mode: SvgScaling.Mode = SvgScaling.Mode.DEFAULT,
        private val densityProvider: (Context) -> Float = defaultDensityProvider,
        private val useDensity: Boolean = true,
        private val overrideSize: Boolean = true,
    ) : Decoder.Factory {
        override fun create(
            result: SourceFetchResult,
            options: Options,
            imageLoader: ImageLoader,
        ): Decoder? {
            // Without an SVG MIME type, sniff the content: it must start with '<' and contain "<svg".
            if (result.mimeType != "image/svg+xml") {
                // rangeEquals and indexOf buffer bytes without consuming them, so decode still
                // reads from the start.
                val source = result.source.source()
                // A payload with leading whitespace before '<' fails this sniff.
                if (!source.rangeEquals(0, SvgSignatures.tagOpenMarker) ||
                    source.indexOf(SvgSignatures.svgMarker) == -1L
                ) {
                    return null
                }
            }
            return SvgDecoder(result.source, options, mode, densityProvider, useDensity, overrideSize)
        }
    }
}
