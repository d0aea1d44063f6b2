/*
 * AtomicReference makes writes to the source visible across threads. ValueSource is the interface
 * for anything that yields a value.
 */
package values

import java.util.concurrent.atomic.AtomicReference

/** Holds the source that values are read from; the shared [instance] starts with none set. */
class ValueHolder {
    @JvmField
    val source = AtomicReference<Any?>()

    companion object {
        @JvmField
        val instance = ValueHolder()
    }
}

/** Gives its current value. */
interface ValueSource {
    fun value(): Any?
}
