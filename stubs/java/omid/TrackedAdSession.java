package omid;

/**
 * Stand-in for the IAB Open Measurement SDK's ad session (OMID is not served here): its configuration and whether it
 * was started or finished. No measurement happens; the app's checks (evlezo.Helpers) read these flags.
 */
public final class TrackedAdSession {
    public final SessionConfiguration configuration;
    public boolean started;
    public boolean finished;

    public TrackedAdSession(SessionConfiguration configuration) {
        this.configuration = configuration;
    }

    public void start() {
        started = true;
    }

    public void finish() {
        finished = true;
    }
}
