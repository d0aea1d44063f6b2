/*
 * Adds one cf.a_2 to the current cf.b_2 through a builder made from it. It writes the built result
 * to the store's storage and chains onto that write a ValueAssigner holding the same built value.
 */
package app.effects;

import java.util.Objects;

public final class ProtoUpdateFunction implements po.c_2 {
    public final ImpressionStore owner;
    public final cf.a_2 update;

    public ProtoUpdateFunction(ImpressionStore impressionStore, cf.a_2 impression) {
        this.owner = impressionStore;
        this.update = impression;
    }

    @Override
    public final Object apply(Object obj) {
        ImpressionStore impressionStore = this.owner;
        cf.a_2 impression = this.update;
        cf.b_2 impressions = (cf.b_2) obj;
        Objects.requireNonNull(impressionStore);
        com.google.protobuf.n_2.a_2 builder = cf.b_2.y(impressions);
        builder.g();
        // As in ConfigRepository.createRecord, g() is called on the builder before its c field is
        // changed.
        cf.b_2.u((cf.b_2) builder.c, impression);
        cf.b_2 updated = (cf.b_2) builder.e();
        return impressionStore.storage.write(updated).d(new ValueAssigner(impressionStore, updated));
    }
}
