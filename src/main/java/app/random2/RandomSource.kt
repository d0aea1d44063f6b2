/*
 * Base integer source. The nested serializable class keeps no state and forwards every call to the
 * shared, platform-supplied active source; DEFAULT is one such instance.
 */
package app.random2

import java.io.Serializable
import platform.PlatformSupport

abstract class RandomSource {
    abstract fun nextInt(): Int

    class SerializableRandomSource : RandomSource(), Serializable {
        override fun nextInt(): Int {
            return active.nextInt()
        }
    }

    companion object {
        val active: RandomSource = PlatformSupport.current.defaultRandom()
        val DEFAULT: SerializableRandomSource = SerializableRandomSource()
    }
}
