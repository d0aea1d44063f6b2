/*
 * Declares a single callback that receives one untyped object to act on.
 */
package actions;

/**
 * An action run on one listener object (CaptureFutureCallback reports a playback error with it).
 */
public interface Action {
    void invoke(Object obj);
}
