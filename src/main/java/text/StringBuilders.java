/*
 * Static factory for a StringBuilder seeded with starting text.
 */
package text;

/** StringBuilder creation for message texts built piece by piece. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        // A null start throws NullPointerException.
        return new StringBuilder(start);
    }
}
