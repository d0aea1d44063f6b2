/*
 * Picks array items by an index drawn from an LcgRandom and bounded by the array length; next is
 * an untyped alias of pick.
 */
package app.media2;

import random.LcgRandom;

/** Picks items at random from a fixed set; seeding makes the sequence of picks repeatable. */
public final class RandomPicker<T> {
    private final T[] items;
    private final LcgRandom random = new LcgRandom();

    public RandomPicker(T[] items) {
        this.items = items;
    }

    public void seed(long seed) {
        // Setting the seed directly restarts the sequence of picks.
        random.seed = seed;
    }

    public T pick() {
        return items[Math.abs(random.nextInt(items.length))];
    }

    public Object next() {
        return pick();
    }
}
