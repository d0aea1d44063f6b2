/*
 * When run, replaces the store's cachedImpressions with lo.j_2.h of the held cf.b_2. This is the
 * same update that ViewStateObserver kind 0 applies in accept.
 */
package app.effects;

import java.util.Objects;

public final class StoreUpdateRunnable implements po.a_2 {
    public final ImpressionStore store;
    public final cf.b_2 config;

    public StoreUpdateRunnable(ImpressionStore impressionStore, cf.b_2 impressions) {
        this.store = impressionStore;
        this.config = impressions;
    }

    @Override
    public final void run() {
        ImpressionStore impressionStore = this.store;
        cf.b_2 impressions = this.config;
        Objects.requireNonNull(impressionStore);
        impressionStore.cachedImpressions = lo.j_2.h(impressions);
    }
}
