package androidx.navigation;

/**
 * Process-wide ad show times and counts read by the spam checks and the impression limit.
 */
public final class t_2 {
    /** Last interstitial click time (ms). */
    public static long b;
    /** Last interstitial dismiss time (ms). */
    public static long c;
    /** Last app-open click time (ms). */
    public static long e;
    /** Last app-open dismiss time (ms). */
    public static long f;
    /** Full-screen show attempts since the last click. */
    public static int g;
    /** App-open impressions. */
    public static int h;
    /** Interstitial impressions. */
    public static int i;
    /** Banner clicks. */
    public static int j;
    /** Native ad clicks. */
    public static int k;

    private t_2() {}
}
