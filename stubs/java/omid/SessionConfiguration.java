package omid;

/** Stand-in for the IAB Open Measurement SDK's ad session configuration (OMID is not served here): who owns the impression. */
public final class SessionConfiguration {
    public final ImpressionOwner impressionOwner;

    public SessionConfiguration(ImpressionOwner impressionOwner) {
        this.impressionOwner = impressionOwner;
    }
}
