/*
 * Bundles five collaborators, passed in once at construction and exposed as public final fields:
 * the Application, a dispatcher, a provider of CampaignHolder, settings and a StoreHolder.
 */
package app.effects;

import android.app.Application;

/**
 * Holds the core dependencies handed over at construction.
 */
public final class AppDependencies {
    public final Application application;
    public final uc.d_2 dispatcher;
    public final xd.a_2<CampaignHolder> dataProvider;
    public final ke.a_2 settings;
    public final StoreHolder store;

    /**
     * Parameter order differs from field order, so callers pass dataProvider first and application
     * third.
     */
    public AppDependencies(xd.a_2<CampaignHolder> dataProvider, uc.d_2 dispatcher, Application application, ke.a_2 settings, StoreHolder store) {
        this.dataProvider = dataProvider;
        this.dispatcher = dispatcher;
        this.application = application;
        this.settings = settings;
        this.store = store;
    }
}
