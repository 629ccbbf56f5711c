/*
 * Forms a closed set of phases that holds only Start, which prints as "Start".
 */
package app.scroll

internal sealed interface Phase {

    object Start : Phase {
        override fun toString(): String = "Start"
    }

}
