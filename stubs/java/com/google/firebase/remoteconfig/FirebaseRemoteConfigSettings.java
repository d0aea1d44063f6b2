// Stand-in for Firebase Remote Config (can't be used here): the config settings (minimum fetch interval).
package com.google.firebase.remoteconfig;

/** Settings applied to FirebaseRemoteConfig. */
public final class FirebaseRemoteConfigSettings {
    private final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    /** Holds the values of the settings to build; the interval defaults to 12 hours. */
    public static final class Builder {
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
