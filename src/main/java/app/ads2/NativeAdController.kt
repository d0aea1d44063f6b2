/*
 * Shows a native ad inside a NativeInterDialog as a full-screen ad, behind the same block checks
 * as the interstitial controller. The shared count rises before the dialog opens and drops in
 * onAdDismiss. onAdDismiss also writes t_2.c when recordDismissTime is set. Unlike the
 * interstitial path, t_2.b, t_2.g and the impression event are set right after show() returns, not
 * in a click or impression callback.
 */
package app.ads2

import ads2.AdsFacade
import adconfig.AdConfig
import app.config.SpamConfig
import ads.analytics.AdAnalytics
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.navigation.t_2
import app.splash.AdCallback
import app.splash.AdCounters
import com.google.firebase.analytics.FirebaseAnalytics
import go.app.sdk.ads.admob.dialog.NativeInterDialog

class NativeAdController(
    private val manager: NativeAdManager
) : BaseAdController() {

    override fun getCachedIndex(): Int? {
        return manager.getManager().findFirstAvailableIndex()
    }

    /**
     * isReady and isLoading query the NativeAdManager's cache directly. hasCachedAd and
     * isAvailable go through its own wrappers.
     */
    override val isReady: Boolean get() = manager.getManager().allAvailable()
    override val isLoading: Boolean get() = manager.getManager().isAllLoading()
    override val hasCachedAd: Boolean get() = manager.isReady()
    override val isAvailable: Boolean get() = manager.isLoading()

    override fun show2(
        activity: Activity,
        lifecycle: Lifecycle,
        callback: AdCallback?,
        config: AdConfig,
        spamConfig: SpamConfig
    ) {
        // The limit stops showing once the total of the counted ads reaches it.
        if (isSpamBlocked(config, spamConfig) ||
            (AdsFacade.statsTracker.enable && t_2.h + t_2.i + t_2.j + t_2.k >= AdsFacade.statsTracker.clickThreshold)
        ) {
            callback?.onAdDismissed()
            return
        }

        if (hasCachedAd) {
            // The count is raised before the dialog is built so onAdDismiss can take it back.
            // maxOf keeps it at zero or above.
            AdCounters.fullScreenAdsShowing = maxOf(0, AdCounters.fullScreenAdsShowing + 1)

            NativeInterDialog(
                activity = activity,
                lifecycle = lifecycle,
                manager = manager,
                autoReload = config.reloadAfterClose,
                onAdDismiss = {
                    if (config.recordDismissTime) {
                        t_2.c = System.currentTimeMillis()
                    }
                    AdCounters.fullScreenAdsShowing = maxOf(0, AdCounters.fullScreenAdsShowing - 1)
                    callback?.onAdDismissed()
                }
            ).show()

            // These lines run as soon as show() returns, with no click needed.
            if (config.recordImpressionTime) {
                t_2.b = System.currentTimeMillis()
            }
            t_2.g = 0

            try {
                FirebaseAnalytics.getInstance(activity.applicationContext)
                    .logEvent("sdk_native_impression", null)
            } catch (e: Throwable) {
            }
        } else {
            AdAnalytics.log(
                activity,
                AdAnalytics.AdFormat.Native,
                manager.getManager().adIds.joinToString("-"),
                manager.getManager().hasExpiredAd()
            )
            // With no cached ad, the caller is released first and the load starts after.
            callback?.onAdDismissed()
            preload(activity)
        }
    }

    override fun preload(context: Context) {
        // Results go to listener, which is read only when the load finishes.
        manager.preload(
            context = context,
            onLoaded = { listener?.onAdLoaded() },
            onError = { _, _ -> listener?.onAdFailed() }
        )
    }

    override fun clearListener() {
        listener = null
    }
}
