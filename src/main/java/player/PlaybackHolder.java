/*
 * A mutable holder that shares the player's error between the code that sets it and the code that
 * reads it.
 */
package player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * Holds the player's current playback error, which CaptureFutureCallback reports to listeners.
 */
public class PlaybackHolder {
    /**
     * Public and unsynchronised; null until an error is assigned.
     */
    public ExoPlaybackException playbackException;
}
