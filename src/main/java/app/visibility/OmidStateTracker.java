/*
 * ForegroundMonitor subclass tied to SessionRegistry. It treats a window-focused view of any
 * active session as foreground, and on each state change it sends setState "foregrounded" or
 * "backgrounded" to each registered session's WebView.
 */
package app.visibility;

import android.view.View;

import publisher.SessionData;
import session.VolumeSink;

/**
 * Signals tracked sessions that the application entered foreground/background state.
 */
public final class OmidStateTracker extends ForegroundMonitor {
    public static OmidStateTracker instance = new OmidStateTracker();

    @Override
    public final boolean hasFocusedWindow() {
        for (VolumeSink s : SessionRegistry.instance.getActiveSessions()) {
            View view = s.getView();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onForegroundChanged(boolean foreground) {
        // Iterates all sessions, not only active ones, and skips any whose WebView reference has
        // been cleared.
        for (VolumeSink session : SessionRegistry.instance.getAllSessions()) {
            final SessionData d = session.sessionData;
            if (d.webViewRef.get() != null) {
                final String state = foreground ? "foregrounded" : "backgrounded";
                OmidBridge.instance.callBridge(d.getWebView(), "setState", state); }
        }
    }
}
