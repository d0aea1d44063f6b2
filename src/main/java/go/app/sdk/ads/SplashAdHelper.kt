/*
 * Drives the splash ad from construction. The init block registers a lifecycle observer and starts
 * SplashShowAdAction, either now or, when AdsFacade is not initialised and a cmpHelper exists, as
 * one of that helper's pending callbacks. showAdIfNeeded shows whichever ad is ready. finish,
 * reached on dismissal or when no ad is ready, calls onDone a single time. The fields are public
 * so that the action classes can read and set them.
 */
package go.app.sdk.ads

import adids.AdIdList
import ads2.AdsFacade
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.config3.ListConfig
import app.nativead.AdLoader
import app.splash.AdCallback
import app.splash.AdCloseListener
import app.splash.AdFormat
import app.splash.SplashCreateAdAction
import app.splash.SplashCreateAdFallback
import app.splash.SplashShowAdAction

/**
 * Splash ad: loads the splash interstitial (or, when splashEnabled is off, the app-open ad) once
 * consent is settled, keeps the splash up for at least initialDelayMs and at most intervalMs while
 * an ad is still loading, then shows the ad if one is ready and calls onDone once.
 */
class SplashAdHelper(
    @JvmField val activity: Activity,
    @JvmField val interAdId: ListConfig,
    @JvmField val appOpenAdId: AdIdList,
    @JvmField val adConfig: AdFormat,
    @JvmField val canShowAdProvider: () -> Boolean,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val canProceed: () -> Boolean,
    private val onDone: () -> Unit,
    @JvmField val splashEnabled: Boolean = true,
    @JvmField val disabledFlag: Boolean = false,
    @JvmField val intervalMs: Long = 10_000L,
    @JvmField val initialDelayMs: Long = 3_000L,
) {
    /**
     * Both loaders are built lazily by action classes that receive this helper, so neither exists
     * until it is first read.
     */
    val interstitialAd: AdLoader by lazy(SplashCreateAdAction(this))
    val appOpenAd: AdLoader by lazy(SplashCreateAdFallback(this))

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var isStarted = false

    @JvmField
    var pendingShow = false

    private var done = false

    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> {
                isStarted = true
                // A show that was deferred while the activity was stopped runs on the next
                // ON_START. The flag is cleared first so that it runs only once.
                if (pendingShow) {
                    pendingShow = false
                    showAdIfNeeded()
                }
            }
            Lifecycle.Event.ON_STOP -> isStarted = false
            // Drops any delayed posts on the main handler so that none of them run after the
            // activity is destroyed.
            Lifecycle.Event.ON_DESTROY -> mainHandler.removeCallbacksAndMessages(null)
            else -> {}
        }
    }

    init {
        lifecycle.addObserver(observer)
        val start = SplashShowAdAction(this)
        val cmpHelper = AdsFacade.cmpHelper
        if (!AdsFacade.initialized && cmpHelper != null) cmpHelper.addPendingCallback(start) else start()
    }

    /** Shows the loaded splash ad if there is one, then (or else at once) hands on. */
    fun showAdIfNeeded() {
        // After finish, repeated calls do nothing.
        if (done) return
        if (splashEnabled) {
            if (interstitialAd.isInterstitialReady()) {
                interstitialAd.showInterstitial(activity, false, object : AdCallback {
                    override fun onAdDismissed() = finish()
                })
                return
            }
        } else if (appOpenAd.canShowAppOpen(true)) {
            appOpenAd.showAppOpen(activity, true, object : AdCloseListener {
                override fun onAdClosed() = finish()
            })
            return
        }
        finish()
    }

    private fun finish() {
        // Guards against a second onDone when both a dismissal and a direct call arrive. The
        // observer is removed before onDone runs.
        if (done) return
        done = true
        lifecycle.removeObserver(observer)
        onDone()
    }
}
