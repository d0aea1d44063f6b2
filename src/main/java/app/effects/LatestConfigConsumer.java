/*
 * Stores each received cf.e_2 in the holder's config field, replacing any earlier value.
 */
package app.effects;

public final class LatestConfigConsumer implements po.b_2 {
    public final ConfigHolder holder;

    public LatestConfigConsumer(ConfigHolder configHolder) {
        this.holder = configHolder;
    }

    @Override
    public final void accept(Object obj) {
        this.holder.config = (cf.e_2) obj;
    }
}
