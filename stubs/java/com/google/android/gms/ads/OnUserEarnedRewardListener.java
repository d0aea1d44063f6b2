// Stand-in for Google Mobile Ads (not served here): listener for the reward of a rewarded ad; never called, as no ad fills.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/** Told when the user earned the reward. */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
