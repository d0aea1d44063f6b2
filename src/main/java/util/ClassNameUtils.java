/*
 * Returns the simple name of the receiver's runtime class, and a null receiver throws
 * NullPointerException.
 */
package util;

/** The classSimpleName extension property: the simple name of an object's class, for log tags. */
public final class ClassNameUtils {
    private ClassNameUtils() {
    }

    public static String getClassSimpleName(Object receiver) {
        return receiver.getClass().getSimpleName();
    }
}
