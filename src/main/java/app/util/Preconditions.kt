/*
 * Each helper throws its named exception with the message. Only throwIllegalArgument returns
 * Nothing, so only after it does the compiler treat code as unreachable.
 */
package app.util

fun failWithIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}
fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}
fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}
fun throwIndexOutOfBounds(message: String) { throw IndexOutOfBoundsException(message) }
