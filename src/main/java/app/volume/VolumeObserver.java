/*
 * Reacts to content change notifications and, when the music stream volume has actually moved,
 * pushes the new level as a 0–1 fraction to every active session. onChange reads the level through
 * readVolume, compares it with the cached volume field and only then calls dispatchVolume, which
 * writes the value to the VisibilityPoller listener and to each session's volume tracker.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.media2.MediaHelper;

import app.session.VolumeSink;

import app.visibility.SessionRegistry;
import app.visibility.VisibilityPoller;

public final class VolumeObserver extends ContentObserver {
    public float volume;

    public final CanShowAdsReference listener;
    public final MediaHelper mediaHelper;
    public final AudioManager audioManager;
    public final Context context;

    public VolumeObserver(Handler handler, Context context, MediaHelper mediaHelper, CanShowAdsReference listener) {
        super(handler);
        this.context = context;
        // context is assigned first because the AudioManager lookup goes through it.
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        this.mediaHelper = mediaHelper;
        this.listener = listener;
    }

    public float readVolume() {
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Fraction of the music stream's maximum, clamped to [0, 1]
        float fraction;
        // A zero maximum would divide by zero and a non-positive level means silence, so both give
        // 0; e.g. level 7 of 15 gives 0.467.
        if (maxVolume > 0 && currentVolume > 0) {
            fraction = (float) currentVolume / maxVolume;
            if (fraction > 1.0F) {
                fraction = 1.0F;
            }
        } else {
            fraction = 0.0F;
        }
        return fraction;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float f = readVolume();
        // Exact float comparison; volume starts at 0, so a first reading of silence dispatches
        // nothing.
        boolean changed = f != volume;
        if (changed) {
            volume = f;
            dispatchVolume();
        }
    }

    public void dispatchVolume() {
        // listener must be a VisibilityPoller or this cast throws.
        VisibilityPoller poller = (VisibilityPoller) listener;
        poller.progress = volume;
        // The registry defaults to SessionRegistry.instance on first dispatch.
        if (poller.sessions == null) {
            poller.sessions = SessionRegistry.instance;
        }
        for (VolumeSink session : poller.sessions.getActiveSessions()) {
            session.volumeTracker.updateVolume(volume);
        }
    }
}
