// Stand-in for Google Mobile Ads (not served here): callbacks of a full-screen ad while it shows; all empty by default.
package com.google.android.gms.ads;

/** Events of an app-open, interstitial or rewarded ad on screen. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
