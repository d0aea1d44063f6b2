/*
 * Pseudo-random generator seeded from System.nanoTime(). nextInt advances the seed and reduces it
 * by the bound.
 */
package random;

public final class LcgRandom {
    public long seed;

    public LcgRandom() {
        this.seed = System.nanoTime();
    }

    // Park-Miller minimal standard generator using Schrage's method
    public final int nextInt(int bound) {
        // The cast binds to seed before dividing, so only its low 32 bits are used.
        final int q = (int) seed / 127773;
        int r = (int) seed % 127773;
        int next = 16807 * r - q * 2836;
        if (next <= 0) {
            next += 0x7FFFFFFF;
        }
        if (next == -1) {
            next = 0x7FFFFFFF;
        }
        seed = next;
        // A bound of 0 throws ArithmeticException.
        return (int) next % bound;
    }
}
