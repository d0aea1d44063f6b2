/*
 * Listens for foreground changes and records the time of each background-to-foreground transition,
 * optionally copying that timestamp into every active session's data.
 */
package app.visibility;

import androidx.navigation.fragment.d_2;

import session.VolumeSink;

import java.util.Date;

/**
 * foreground/background session state tracking.
 */
public final class SessionStateTracker implements ForegroundMonitor.StateListener
{
    public static SessionStateTracker instance = new SessionStateTracker(new ForegroundMonitor());

    public Date lastUpdate;
    public boolean notifySessions;
    public boolean foreground;
    public d_2 dateProvider = new d_2();
    public ForegroundMonitor monitor;

    public SessionStateTracker(ForegroundMonitor monitor)
    {
        this.monitor = monitor;
    }

    @Override
    public final void onStateChanged(boolean foreground)
    {
        if (!this.foreground && foreground) {
            final Date timestamp = new Date();
            // Only a strictly later time replaces lastUpdate, so an equal or earlier clock reading
            // leaves the stored time and sessions untouched.
            if (lastUpdate == null || timestamp.after(lastUpdate)) {
                lastUpdate = timestamp;
                if (notifySessions) {
                    for (VolumeSink s : SessionRegistry.instance.getActiveSessions()) {
                        s.sessionData.setLastUpdate(lastUpdate != null ? (Date) lastUpdate.clone() : null);
                    }
                }
            }
        }
        // Updated on every call, so a repeated true, or any false, changes only this flag.
        this.foreground = foreground;
    }
}
