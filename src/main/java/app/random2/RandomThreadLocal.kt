/*
 * Gives each thread its own unseeded Random, so two threads never draw from the same one.
 */
package app.random2

import java.util.Random

/** Holds one java.util.Random per thread, created on the thread's first get(). */
class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
