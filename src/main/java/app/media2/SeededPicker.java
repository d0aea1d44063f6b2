/*
 * Draws items uniformly from an object array using a replaceable java.util.Random.
 */
package app.media2;

import java.util.Random;

/** Picks items at random (repeats allowed); reset with a seed gives the same picks again. */
public final class SeededPicker {
    private final Object[] items;
    private Random random = new Random();

    public SeededPicker(Object[] items) {
        this.items = items;
    }

    public void reset(long seed) {
        // Replacing the Random restarts the sequence; before the first reset, the picks are
        // unseeded.
        random = new Random(seed);
    }

    public Object next() {
        return items[random.nextInt(items.length)];
    }
}
