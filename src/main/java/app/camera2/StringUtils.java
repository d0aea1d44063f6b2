/*
 * Joins two strings by plain concatenation, so a null argument appears as the text "null".
 */
package app.camera2;

/** String joining for preference keys and messages. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
