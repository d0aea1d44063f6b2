/*
 * Deals the items in shuffled rounds. For example, items a, b, c come out in some order over three
 * calls, and the fourth call reshuffles all three.
 */
package app.media2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Hands out the items in a seeded random order, each once before any repeats (then a new order). */
public final class ShufflePicker {
    private final List<?> items;
    private final List<Object> order = new ArrayList<>();
    private Random random = new Random();

    public ShufflePicker(List<?> items) {
        this.items = items;
    }

    public void reset(long seed) {
        random = new Random(seed);
        // Dropping the rest of the current round makes the next call reshuffle with the new seed,
        // so equal seeds give equal sequences.
        order.clear();
    }

    public Object next() {
        if (order.isEmpty()) {
            order.addAll(items);
            Collections.shuffle(order, random);
        }
        // Taking from the end of the shuffled list removes an item without shifting the others.
        return order.remove(order.size() - 1);
    }
}
