/*
 * toString wraps the symbol in angle brackets, so symbol DONE prints <DONE>.
 */
package markers

/** A named sentinel value; markers are compared by identity, the name is for reading only. */
class Marker(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
