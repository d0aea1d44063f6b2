/*
 * Routes every nextInt through createRandom, which runs on each draw, so a subclass decides
 * whether that Random is shared or per-thread.
 */
package app.random

import java.util.Random

/** A random source that draws each int from the java.util.Random that createRandom() gives. */
abstract class AbstractRandomSource : app.random2.RandomSource() {
    abstract fun createRandom(): Random

    final override fun nextInt(): Int = createRandom().nextInt()
}
