/*
 * Accepts a RateCounter only while ConfigRepository.isExpired reports it unexpired for the given
 * limit. ConfigFetchFunction uses it to drop a stale stored counter.
 */
package app.effects;

public final class ExpiredFilterPredicate implements po.d_2 {
    public final ConfigRepository repository;
    public final le.n_2 settings;

    public ExpiredFilterPredicate(ConfigRepository configRepository, le.n_2 limit) {
        this.repository = configRepository;
        this.settings = limit;
    }

    @Override
    public final boolean test(Object obj) {
        ConfigRepository configRepository = this.repository;
        le.n_2 limit = this.settings;
        return !configRepository.isExpired((RateCounter) obj, limit);
    }
}
