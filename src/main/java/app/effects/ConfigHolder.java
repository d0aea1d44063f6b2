/*
 * Keeps the latest cf.e_2 in the mutable config field, which LatestConfigConsumer sets and
 * ErrorResetConsumer kind 0 resets to null.
 */
package app.effects;

import android.app.Application;

public final class ConfigHolder {
    public cf.e_2 config;
    public final ShapeCutOutHolder store;
    public final Application application;
    public final ke.a_2 clock;

    public ConfigHolder(ShapeCutOutHolder shapeCutOutHolder, Application application, ke.a_2 clock) {
        this.store = shapeCutOutHolder;
        this.application = application;
        this.clock = clock;
    }
}
