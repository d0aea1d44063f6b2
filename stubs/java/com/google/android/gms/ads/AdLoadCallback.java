// Stand-in for Google Mobile Ads (not served here): callback of a full-screen ad load.
package com.google.android.gms.ads;

/** Told when an ad of type T loaded or failed to load. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
