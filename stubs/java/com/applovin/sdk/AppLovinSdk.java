// Stand-in for the AppLovin SDK (its AAR is not used here: it would bring its own com.applovin.exoplayer2.*): SDK start-up; completes at once, no ad is ever served.
package com.applovin.sdk;

import android.content.Context;

/** One SDK instance per process, holding its settings. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    private AppLovinSdk() {}

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /** Nothing to start: no ad is ever served here. */
    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public AppLovinSdkSettings getSettings() { return settings; }
}
