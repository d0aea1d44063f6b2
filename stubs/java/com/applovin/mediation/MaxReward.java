// Stand-in for the AppLovin MAX SDK (its AAR is not used here): the reward of a rewarded ad.
package com.applovin.mediation;

/** Reward granted by a rewarded ad. */
public interface MaxReward {
    String getLabel();

    int getAmount();
}
