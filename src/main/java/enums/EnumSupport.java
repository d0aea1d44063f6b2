package enums;

/**
 * Helpers for enums the shrinker turned into ints (constant n is the int n, counted from 1): the
 * values of an enum of [count] constants, and a constant's ordinal.
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    /** The ints 1..count, in order (the enum's values()). */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The constant's ordinal (0-based). */
    public static int ordinal(int value) {
        return value - 1;
    }
}
