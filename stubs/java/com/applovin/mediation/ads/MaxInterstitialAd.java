// Stand-in for the AppLovin MAX SDK (its AAR is not used here): interstitial; loads never fill.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;

/** Interstitial of one MAX ad unit; never ready, each load reports no fill. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() { NoFill.report(adUnitId, listener); }

    /**
     * Always false here; in MAX it becomes true once a load succeeds.
     */
    public boolean isReady() { return false; }

    public void showAd() {}

    public void destroy() { listener = null; }
}
