// Stand-in for the AppLovin SDK (its AAR is not used here): the SDK's settings.
package com.applovin.sdk;

/** SDK settings (verbose logging). */
public final class AppLovinSdkSettings {
    private boolean verboseLogging;

    public void setVerboseLogging(boolean verboseLogging) {
        // Only stored; AppLovin's setting turns on verbose logs.
        this.verboseLogging = verboseLogging;
    }
}
