package app.svg

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Byte signatures used to sniff an SVG payload without copying the whole
 * source into a [String].
 */
internal object SvgSignatures {
    /**
     * Matched anywhere in the source; the opening marker only at offset zero.
     */
    val svgMarker: ByteString = "<svg".encodeUtf8()
    val tagOpenMarker: ByteString = "<".encodeUtf8()
}
