/*
 * Declares one method, reset, which takes no arguments and returns nothing.
 */
package app.media2;

/** Something that can be put back to its starting state. */
public interface Resettable {
    void reset();
}
