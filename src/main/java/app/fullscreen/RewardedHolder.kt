/*
 * Owns one MAX rewarded ad and a pending callback. Displaying the ad calls onAdShown, while hiding
 * it or failing to display it both run closed, which lowers the shared rewarded counter, fires
 * onAdHidden, clears the callback and loads the next ad.
 */
package app.fullscreen

import android.app.Activity
import app.splash.AdCounters
import app.splash.RewardCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * AppLovin rewarded ad of one ad unit: loads it and tells the caller's callback when it shows and
 * when it is gone, then loads the next one.
 */
class RewardedHolder(activity: Activity, adUnitId: String) {
    var ad: MaxRewardedAd? = MaxRewardedAd.getInstance(adUnitId, activity)
    var callback: RewardCallback? = null

    init {
        ad?.setListener(object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) { callback?.onAdShown() }
            override fun onAdHidden(ad: MaxAd) = closed()
            override fun onAdClicked(ad: MaxAd) {}
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = closed()
            // The reward event is ignored; callers learn only that the ad showed and then closed.
            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}
        })
    }

    private fun closed() {
        AdCounters.rewardedAdsShowing = maxOf(0, AdCounters.rewardedAdsShowing - 1)
        callback?.onAdHidden()
        callback = null
        // The reload follows every close, display failures included, so a new ad is requested each
        // time.
        loadAd()
    }

    fun loadAd() {
        ad?.loadAd()
    }
}
