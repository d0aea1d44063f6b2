package random;

public final class RangeRandom {
    public qq.c_2 range;
    public final LcgRandom rng = new LcgRandom();

    public RangeRandom(qq.c_2 range) {
        this.range = range;
    }

    public final int nextInRange() {
        // Both ends are inclusive: b 2 and c 5 give nextInInt(4) plus 2, so 2 to 5.
        return rng.nextInt(range.c - range.b + 1) + range.b;
    }
}
