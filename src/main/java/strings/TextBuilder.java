/*
 * Two identical factories, each returning a new mutable StringBuilder seeded with start.
 */
package strings;

/** A string builder started with the given text. */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
