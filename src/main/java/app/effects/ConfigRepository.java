/*
 * Reads stored RateLimits through a cached chain, and creates RateCounter records and judges their
 * age against the injected clock.
 */
package app.effects;

public final class ConfigRepository {
    public static final RateLimits DEFAULT = RateLimits.getDefaultInstance();
    public lo.j_2<RateLimits> cache = (lo.j_2<RateLimits>) (lo.j_2) wo.d_2.b;
    public final ShapeCutOutHolder store;
    public final ke.a_2 clock;

    public ConfigRepository(ShapeCutOutHolder shapeCutOutHolder, ke.a_2 clock) {
        this.store = shapeCutOutHolder;
        this.clock = clock;
    }

    /**
     * Both the load callback and the error callback are given this repository.
     */
    public final lo.j_2<RateLimits> loadConfigs() {
        return cache.l(store.read(RateLimits.parser()).e(new RateLimitLoadCallback(this, 0))).d(new RateLimitErrorCallback(this, 0));
    }

    /**
     * The check is strictly greater. With now 10000, start 4000 and c() 5000, an age of 6000 is
     * expired, while an age of exactly 5000 is not.
     */
    public final boolean isExpired(RateCounter counter, le.n_2 limit) {
        return this.clock.a() - counter.getStartTime() > limit.c();
    }

    /**
     * The record begins at value 0, with a start time read from the clock at this call; isExpired
     * later measures age from that time.
     */
    public final RateCounter createRecord() {
        com.google.protobuf.n_2.a_2 builder = RateCounter.newBuilder();
        builder.g();
        RateCounter.setValue((RateCounter) builder.c, 0L);
        long now = this.clock.a();
        builder.g();
        RateCounter.setStartTime((RateCounter) builder.c, now);
        return (RateCounter) builder.e();
    }
}
