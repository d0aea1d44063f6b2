// Stand-in for the AppLovin MAX SDK (its AAR is not used here): banner ad events.
package com.applovin.mediation;

/** Banner events, with the expand and collapse of the ad. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
