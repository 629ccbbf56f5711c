/*
 * Bundles an intrinsics value with a start and end index and compares instances by value. Equality
 * and the hash code both use all three fields, so instances built from equal values can stand in
 * for each other as map or set keys.
 */
package app.compose.saver

internal class ParagraphIntrinsicInfo(
    val intrinsics: K0.c_2,
    val startIndex: Int,
    val endIndex: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParagraphIntrinsicInfo) return false

        if (intrinsics != other.intrinsics) return false
        if (startIndex != other.startIndex) return false
        if (endIndex != other.endIndex) return false

        return true
    }

    /**
     * Combines the three field hashes with the usual multiplier 31; an Int's hashCode is the Int
     * itself, so both indices enter the hash the same way.
     */
    override fun hashCode(): Int {
        var result = intrinsics.hashCode()
        result = 31 * result + startIndex
        result = 31 * result + endIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParagraphIntrinsicInfo(intrinsics=$intrinsics, startIndex=$startIndex, endIndex=$endIndex)"
    }
}
