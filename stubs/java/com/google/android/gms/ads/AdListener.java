// Stand-in for Google Mobile Ads (not served here): callbacks of a banner or native ad load; all empty by default.
package com.google.android.gms.ads;

/** Ad events of an AdView or AdLoader. */
public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
