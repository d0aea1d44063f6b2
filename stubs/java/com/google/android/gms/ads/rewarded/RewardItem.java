// Stand-in for Google Mobile Ads (not served here): the reward a rewarded ad grants.
package com.google.android.gms.ads.rewarded;

/** Amount and type of a reward. */
public interface RewardItem {
    int getAmount();

    String getType();
}
