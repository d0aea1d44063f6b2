/*
 * Keeps two session lists, all and active, in one static instance; the lists are mutable public
 * fields, while the getters hand out read-only views that reflect later changes.
 */
package app.visibility;

import session.VolumeSink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Registry of active and all sessions.
 */
public final class SessionRegistry {
    public static SessionRegistry instance = new SessionRegistry();
    public final ArrayList<VolumeSink> allSessions = new ArrayList<>();
    public final ArrayList<VolumeSink> activeSessions = new ArrayList<>();

    public final Collection<VolumeSink> getActiveSessions() {
        return Collections.unmodifiableCollection(activeSessions);
    }

    public final Collection<VolumeSink> getAllSessions() {
        return Collections.unmodifiableCollection(allSessions);
    }

    public final boolean hasActiveSessions() {
        // True when activeSessions has at least one entry, whatever allSessions holds.
        return activeSessions.size() > 0;
    }
}
