/*
 * Forwards each nextInt call to the Random the subclass provides.
 */
package app.random2

import java.util.Random

abstract class DelegatingRandomSource : RandomSource() {
    final override fun nextInt(): Int {
        return random.nextInt()
    }

    abstract val random: Random
}
