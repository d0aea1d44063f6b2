// Stand-in for Firebase Remote Config (can't be used here: no Firebase project or network): answers the app's defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Remote config with no server: a value is the default the app set for its key, else the static
 * default (false, ""); a fetch brings nothing new.
 */
public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /** Runs config work; here at once on the caller's thread. */
    public final Executor executor = Runnable::run;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    /** The settings last applied (see ConfigSettingsCall). */
    volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder());

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Replaces the defaults with the given values, kept as strings. */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Already complete because the defaults were stored on the caller's thread, whereas the
        // Firebase SDK stores them in the background and completes the task later.
        return Tasks.forResult(null);
    }

    /** Succeeds with false: no server, so no newer config is ever activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    /** True for 1, true, t, yes, y or on (any case); false otherwise, as for an unset key. */
    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }
}
