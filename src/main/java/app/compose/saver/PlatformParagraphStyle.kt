/*
 * Wraps one includeFontPadding flag with value equality. equals and hashCode depend on that flag
 * alone: the hash only adds a constant 0 for the emoji setting, which toString always reports as
 * the default.
 */
package app.compose.saver

class PlatformParagraphStyle(
    val includeFontPadding: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlatformParagraphStyle) return false

        if (includeFontPadding != other.includeFontPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = includeFontPadding.hashCode()
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        return "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, emojiSupportMatch=EmojiSupportMatch.Default)"
    }

    companion object {
        const val EmojiSupportMatchDefault = 0

        /**
         * Builds one default instance and throws it away when the companion is first loaded.
         */
        init {
            PlatformParagraphStyle()
        }
    }
}
