/*
 * Joins arbitrary values into one string.
 */
package textutil

/** String building helpers for messages. */
object TextUtil {
    /** The parts' text one after another, built in a buffer of [capacity] characters to start. */
    @JvmStatic
    fun concat(capacity: Int, vararg parts: Any?): String {
        val builder = StringBuilder(capacity)
        // Each part goes through StringBuilder.append, so a null part adds the text "null". The
        // capacity only sizes the first buffer.
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
