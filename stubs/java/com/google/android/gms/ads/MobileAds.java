// Stand-in for Google Mobile Ads (not served here): SDK start-up and global settings; start-up completes at once.
package com.google.android.gms.ads;

import android.content.Context;

/** Starts the SDK and holds the request configuration. */
public final class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {}

    /** Nothing to start: no ad is ever served here. */
    public static void initialize(Context context) {
    }

    public static synchronized void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
