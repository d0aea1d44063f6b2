/*
 * Returns list items in round-robin order from a seeded start. Without a seed, it starts at index
 * 0.
 */
package app.media2;

import java.util.List;

/** Hands out the items in turn, starting at a position chosen by the seed. */
public final class CyclePicker<T> {
    private final List<T> items;
    private int index;

    public CyclePicker(List<T> items) {
        this.items = items;
    }

    public void seed(long seed) {
        // floorMod keeps a negative seed in range: seed -1 with 5 items starts at index 4.
        index = (int) Math.floorMod(seed, (long) items.size());
    }

    public T pick() {
        T item = items.get(index);
        // Wraps back to 0 after the last item.
        index = (index + 1) % items.size();
        return item;
    }
}
