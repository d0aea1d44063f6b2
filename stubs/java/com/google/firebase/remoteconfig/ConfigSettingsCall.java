// Stand-in for Firebase Remote Config (can't be used here): the call that applies settings on the config's executor.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

/** Applies settings to a FirebaseRemoteConfig when run, e.g. through Tasks.call(config.executor, ...). */
public final class ConfigSettingsCall implements Callable<Void> {
    private final FirebaseRemoteConfig config;
    private final FirebaseRemoteConfigSettings settings;

    public ConfigSettingsCall(FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
