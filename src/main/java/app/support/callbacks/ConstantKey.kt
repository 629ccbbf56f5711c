/*
 * Every ConstantKey equals every other and hashes to 1, whatever Int built it.
 */
package app.support.callbacks

class ConstantKey() {
    constructor(value: Int) : this()

    override fun equals(other: Any?): Boolean = other is ConstantKey
    override fun hashCode(): Int = 1
}
