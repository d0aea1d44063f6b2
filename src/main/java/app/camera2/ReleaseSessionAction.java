/*
 * Serves two roles depending on what target holds. As a resolver it stores a release completer on
 * a CaptureSession, and as an event it passes a PlaybackState snapshot to a player listener.
 */
package app.camera2;

import coreutil.Checks;
import eventutil.EventListeners;
import futureadapter.FutureAdapter;
import playback.PlaybackState;
import playback.PlayerEvents;

public final class ReleaseSessionAction implements FutureAdapter.Resolver, EventListeners.Event {
    public final Object target;

    @Override // FutureAdapter.Resolver
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        CaptureSession session = (CaptureSession) this.target;
        // The check and the store happen under the session lock, so only one completer can be
        // registered; a second call before the field is cleared fails the state check.
        synchronized (session.lock) {
            Checks.checkState(session.releaseCompleter == null, "Release completer expected to be null");
            session.releaseCompleter = completer;
            return "Release[session=" + session + "]";
        }
    }

    public ReleaseSessionAction(Object obj) {
        this.target = obj;
    }

    @Override // EventListeners.Event
    public final void invoke(Object obj) {
        PlaybackState state = (PlaybackState) this.target;
        ((PlayerEvents.Listener) obj).onStateChanged(state.snapshot);
    }
}
