package app.visibility;

import android.os.Handler;

import androidx.lifecycle.s_2;
import androidx.navigation.u_2;

import app.json.PollScheduler;
import app.volume.VolumeListener;
import app.volume.VolumeObserver;

/**
 * Starts and stops polling as the application's foreground state changes.
 */
public final class VisibilityPoller implements ForegroundMonitor.StateListener, VolumeListener
{
    public static VisibilityPoller instance;

    public VolumeObserver sessionHandle;
    public SessionRegistry sessions;
    public float progress = 0.0F;
    public final s_2 store;
    public final u_2 navigator;

    public VisibilityPoller(s_2 store, u_2 navigator)
    {
        this.store = store;
        this.navigator = navigator;
    }

    /**
     * Default instance accessor.
     *
     * @return instance shared across application
     */
    public static VisibilityPoller getInstance()
    {
        // Created on first use with new store and navigator objects.
        if (instance == null) {
            u_2 navigator = new u_2();
            s_2 store = new s_2();
            instance = new VisibilityPoller(store, navigator); }

        return instance;
    }

    /**
     * Callback for application state change.
     *
     * @param active true if the application is in foreground
     */
    @Override
    public final void onStateChanged(boolean active)
    {
        if (active) {
            // Coming to foreground resumes polling.
            PollScheduler.instance.start();
        } else {
            Handler handler = PollScheduler.handler;
            if (handler != null) {
                // Going to background cancels the pending poll. Clearing the handler makes a
                // second background call a no-op.
                handler.removeCallbacks(PollScheduler.pollTask);
                PollScheduler.handler = null;
            }
        }
    }
}
