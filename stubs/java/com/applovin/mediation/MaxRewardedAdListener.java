// Stand-in for the AppLovin MAX SDK (its AAR is not used here): rewarded ad events.
package com.applovin.mediation;

/** Rewarded events, with the reward. */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
