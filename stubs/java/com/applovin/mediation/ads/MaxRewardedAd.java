// Stand-in for the AppLovin MAX SDK (its AAR is not used here): rewarded ad; loads never fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

/** Rewarded ad of one MAX ad unit (one instance per unit); never ready, each load reports no fill. */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;

    private MaxRewardedAd(String adUnitId) { this.adUnitId = adUnitId; }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) { this.listener = listener; }

    public void loadAd() { NoFill.report(adUnitId, listener); }

    /**
     * Always false here, so showAd is never reached; in MAX a loaded rewarded ad is ready.
     */
    public boolean isReady() { return false; }

    public void showAd() {}
}
