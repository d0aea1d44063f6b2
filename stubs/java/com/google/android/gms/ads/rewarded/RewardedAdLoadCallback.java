// Stand-in for Google Mobile Ads (not served here): callback of a rewarded ad load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/** Told when a rewarded ad loaded or failed to load. */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
