/*
 * Looks the Random up in storage on every call instead of keeping one.
 */
package app.random2

import java.util.Random

class ThreadLocalRandomSource : DelegatingRandomSource() {
    val storage = RandomThreadLocal()
    override val random: Random
        get() = storage.get()
}
