/*
 * Declares the callback through which a playback error is announced; the call carries no error
 * details.
 */
package player;

/**
 * Holds the listener type that is told of a playback error (see PlaybackHolder).
 */
public interface ErrorReporter {
    /** Told that the player reported an error. */
    interface Listener {
        void reportError();
    }
}
