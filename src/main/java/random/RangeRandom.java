/*
 * Draws integers between first and last. The bound is the range size; e.g. first 3 and last 7 call
 * nextInt(5) and add 3.
 */
package random;

public final class RangeRandom {
    public app.ranges.RangeBounds range;
    public final LcgRandom random = new LcgRandom();

    public RangeRandom(app.ranges.RangeBounds range) {
        this.range = range;
    }

    public final int nextInRange() {
        return random.nextInt(range.last - range.first + 1) + range.first;
    }
}
