/*
 * Turns a RateLimits value into a chain. The chain looks up the counter stored under settings.b()
 * and keeps it only while ConfigRepository.isExpired reports it unexpired, through
 * ExpiredFilterPredicate. It then combines that with a second value built around a newly created
 * record, and extends the result with ResultMapper and MediaUrl.
 */
package app.effects;

import java.util.Objects;

public final class ConfigFetchFunction implements po.c_2 {
    public final ConfigRepository repository;
    public final le.n_2 settings;

    @Override
    public final Object apply(Object obj) {
        ConfigRepository configRepository = this.repository;
        le.n_2 limit = this.settings;
        RateLimits rateLimits = (RateLimits) obj;
        Objects.requireNonNull(configRepository);
        // getCounterOrDefault is given createRecord() as its second argument, which is a record
        // with value 0 and start time now.
        lo.n_2 storedCounter = lo.n_2.i(rateLimits.getCounterOrDefault(limit.b(), configRepository.createRecord()));
        ExpiredFilterPredicate predicate = new ExpiredFilterPredicate(configRepository, limit);
        yo.f_2 filtered = new yo.f_2<>(storedCounter, predicate);
        // createRecord runs a second time here and reads the clock again, so this record is
        // separate from the default passed above.
        lo.n_2 freshCounter = lo.n_2.i(configRepository.createRecord());
        yo.u_2 withFallback = new yo.u_2<>(filtered, freshCounter);
        ResultMapper resultMapper = new ResultMapper(rateLimits, limit, 0);
        yo.n_2 mapped = new yo.n_2<>(withFallback, resultMapper);
        MediaUrl mediaUrl = new MediaUrl(configRepository, 1);
        return new yo.h_2<>(mapped, mediaUrl);
    }

    public ConfigFetchFunction(ConfigRepository configRepository, le.n_2 limit) {
        this.repository = configRepository;
        this.settings = limit;
    }
}
