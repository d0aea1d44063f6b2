/*
 * Stores two final int bounds exactly as given, without checking their order.
 */
package app.ranges;

/** An inclusive range of ints, first to last. */
public class RangeBounds {
    public final int first;
    public final int last;

    public RangeBounds(int first, int last) {
        this.first = first;
        this.last = last;
    }
}
