// Stand-in for the AppLovin MAX SDK (its AAR is not used here): full-screen and banner ad events.
package com.applovin.mediation;

/** Told what happens to a MAX ad; here only onAdLoadFailed is ever called. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
