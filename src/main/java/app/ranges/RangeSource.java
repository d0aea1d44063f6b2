/*
 * Adds nothing to RangeBounds except a distinct final type.
 */
package app.ranges;

/** An inclusive int range the text layouts draw random values from. */
public final class RangeSource extends RangeBounds {
    public RangeSource(int first, int last) {
        super(first, last);
    }
}
