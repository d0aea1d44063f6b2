/*
 * Loads one rewarded ad for a single ad id and keeps it with its load time, an in-flight flag and
 * the last error code. Each request logs a send event to Firebase Analytics. Each response logs
 * the format, the result and the time since the request.
 */
package app.ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import android.content.Context
import android.os.Bundle
import app.splash.RewardCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdController(val adId: String) {
    var rewardedAd: RewardedAd? = null
    var isLoading = false
    /**
     * Holds the error code after a failed load and is set back to null on success.
     */
    var errorCode: Int? = null
    var loadTime: Long = 0
    /**
     * RewardedCallback calls onAdHidden on this callback after the ad closes or fails to show,
     * then sets it to null.
     */
    var loadCallback: RewardCallback? = null
    var requestTime: Long = 0

    // A loaded ad counts as available for one hour.
    val isAdAvailable: Boolean
        get() = rewardedAd != null && System.currentTimeMillis() - loadTime < 3600000L

    fun load(context: Context) {
        // No new request is sent while an unexpired ad is held or a request is already in flight.
        if (isAdAvailable || isLoading) {
            return
        }
        isLoading = true
        // Both callbacks use this value to work out duration. Example: a response 1200 ms after
        // the request logs duration 1200.
        requestTime = System.currentTimeMillis()

        RewardedAd.load(context.applicationContext, adId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                errorCode = loadAdError.code
                val code = loadAdError.code
                val duration = System.currentTimeMillis() - requestTime
                val bundle = Bundle()
                bundle.putString("ad_format", "rewarded")
                bundle.putString("result", code?.toString() ?: "success")
                bundle.putLong("duration", duration)
                try {
                    FirebaseAnalytics.getInstance(context.applicationContext)
                        .logEvent("sdk_receive_ad_response", bundle)
                } catch (e: Throwable) {
                }
            }

            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                isLoading = false
                errorCode = null
                // isAdAvailable counts its hour from this time, so an ad loaded at t stays
                // available until t + 3600000 ms.
                loadTime = System.currentTimeMillis()
                val duration = System.currentTimeMillis() - requestTime
                val bundle = Bundle()
                bundle.putString("ad_format", "rewarded")
                bundle.putString("result", "success")
                bundle.putLong("duration", duration)
                try {
                    FirebaseAnalytics.getInstance(context.applicationContext)
                        .logEvent("sdk_receive_ad_response", bundle)
                } catch (e: Throwable) {
                }
            }
        })
        // This send event is logged as soon as RewardedAd.load returns, before any response
        // arrives.
        val bundle = Bundle()
        bundle.putString("ad_format", "rewarded")
        try {
            FirebaseAnalytics.getInstance(context.applicationContext).logEvent("sdk_send_ad_request", bundle)
        } catch (e: Throwable) {
        }
    }
}
