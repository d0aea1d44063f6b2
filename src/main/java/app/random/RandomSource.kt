/*
 * Hands out ThreadLocalRandom.current(), the calling thread's generator, whenever a Random is
 * requested.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource : AbstractRandomSource() {

    override fun createRandom(): Random = ThreadLocalRandom.current()
}
