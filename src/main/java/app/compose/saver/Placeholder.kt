/*
 * Holds no fields. After the type check, equals only compares fixed zero values, so its result
 * never depends on which instances are passed. hashCode is a constant, and toString formats a zero
 * width and height.
 */
package app.compose.saver

class Placeholder {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Placeholder) return false

        if (!O0.m_2.a(0L, 0L)) return false
        if (!O0.m_2.a(0L, 0L)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0L.hashCode()
        result = 31 * result + 0L.hashCode()
        result = 31 * result + 0.hashCode()
        return result
    }

    override fun toString(): String {
        return "Placeholder(width=${O0.m_2.d(0L)}, height=${O0.m_2.d(0L)}, placeholderVerticalAlign=Invalid)"
    }
}
