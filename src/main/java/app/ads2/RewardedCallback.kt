/*
 * Full-screen callbacks for a shown rewarded ad. On dismissal or a failed show, they release
 * AdCounters.rewardedAdsShowing, ask the controller to load again, and call loadCallback once
 * before clearing it.
 */
package app.ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import android.app.Activity
import app.splash.AdCounters
import com.google.firebase.analytics.FirebaseAnalytics

class RewardedCallback(
    private val controller: RewardedAdController,
    private val activity: Activity
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {}

    override fun onAdDismissedFullScreenContent() {
        AdCounters.rewardedAdsShowing = maxOf(0, AdCounters.rewardedAdsShowing - 1)
        // load returns at once unless rewardedAd is null or expired.
        controller.load(activity)
        controller.loadCallback?.onAdHidden()
        controller.loadCallback = null
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdCounters.rewardedAdsShowing = maxOf(0, AdCounters.rewardedAdsShowing - 1)
        controller.load(activity)
        controller.loadCallback?.onAdHidden()
        controller.loadCallback = null
    }

    override fun onAdImpression() {
        try {
            FirebaseAnalytics.getInstance(activity.applicationContext).logEvent("sdk_reward_impression", null)
        } catch (e: Throwable) {
        }
    }

    override fun onAdClicked() {
        // Clearing rewardedAd makes isAdAvailable false, so the load after dismissal sends a new
        // request.
        controller.rewardedAd = null
    }
}
