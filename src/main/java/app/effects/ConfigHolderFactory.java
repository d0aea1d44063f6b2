/*
 * Builds ConfigHolder instances from three providers.
 */
package app.effects;

import android.app.Application;

public final class ConfigHolderFactory implements ip.a_2 {
    public final ip.a_2<ShapeCutOutHolder> storeProvider;
    public final ip.a_2<Application> appProvider;
    public final ip.a_2<ke.a_2> clockProvider;

    public ConfigHolderFactory(ip.a_2<ShapeCutOutHolder> storeProvider, ip.a_2<Application> appProvider, ip.a_2<ke.a_2> clockProvider) {
        this.storeProvider = storeProvider;
        this.appProvider = appProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        ShapeCutOutHolder store = this.storeProvider.get();
        Application app = this.appProvider.get();
        ke.a_2 clock = this.clockProvider.get();
        return new ConfigHolder(store, app, clock);
    }
}
