/*
 * Keeps the text it was built with in original, plus a current text that starts as that same
 * object and can be replaced.
 */
package app.compose

class TextHolder(val original: androidx.compose.ui.text.b_2) {
    var current: androidx.compose.ui.text.b_2 = original
}
