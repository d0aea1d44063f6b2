package omid;

/** Stand-in for the IAB Open Measurement SDK's impression owner (OMID is not served here). */
public enum ImpressionOwner {
    NATIVE,
    JAVASCRIPT,
    NONE
}
