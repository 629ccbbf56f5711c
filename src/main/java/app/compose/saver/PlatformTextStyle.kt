/*
 * Wraps an optional PlatformParagraphStyle and compares by it alone. A null paragraph style hashes
 * to 0, and toString always reports the span style as null.
 */
package app.compose.saver

class PlatformTextStyle(
    val paragraphStyle: PlatformParagraphStyle?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformTextStyle) return false

        if (paragraphStyle != other.paragraphStyle) return false

        return true
    }

    override fun hashCode(): Int {
        return paragraphStyle?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "PlatformTextStyle(spanStyle=null, paragraphSyle=$paragraphStyle)"
    }
}
