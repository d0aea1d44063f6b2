/*
 * Rolls nextInt(minValue + spread) and passes when the roll is at least minValue. For example,
 * with 7 and 3 it rolls below 10 and passes on 7, 8 or 9.
 */
package random;

public final class ThresholdRoll {
    public final int minValue;
    public final int spread;
    public final LcgRandom random;

    public ThresholdRoll(int minvalue, int spread) {
        this.minValue = minvalue;
        this.spread = spread;
        this.random = new LcgRandom();
    }

    public final boolean passesThreshold() {
        return random.nextInt(minValue + spread) >= minValue;
    }
}
