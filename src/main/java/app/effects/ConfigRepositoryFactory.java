/*
 * Supplies a new ConfigRepository on each get call, reading the store provider before the clock
 * provider. Sharing of those parts depends on the providers.
 */
package app.effects;

public final class ConfigRepositoryFactory implements ip.a_2 {
    public final ip.a_2<ShapeCutOutHolder> storeProvider;
    public final ip.a_2<ke.a_2> clockProvider;

    public ConfigRepositoryFactory(ip.a_2<ShapeCutOutHolder> storeProvider, ip.a_2<ke.a_2> clockProvider) {
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        ShapeCutOutHolder store = this.storeProvider.get();
        ke.a_2 clock = this.clockProvider.get();
        return new ConfigRepository(store, clock);
    }
}
