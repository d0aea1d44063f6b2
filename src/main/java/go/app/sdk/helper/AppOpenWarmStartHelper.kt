/*
 * Shows an interstitial or app-open ad behind a loading dialog when the app returns to the
 * foreground. As a process lifecycle observer it decides on each foreground start whether to show
 * anything. As an activity callback it keeps a weak reference to the latest activity started while
 * no ad is on screen, and that activity hosts the dialog and the ad. The first activity start
 * creates adHelper, so onStart and preloadAds depend on an activity having started. Flags in
 * AdsFacade and AdCounters, plus adShowPending, keep a second show from starting while one is
 * busy.
 */
package go.app.sdk.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.t_2
import ads2.AdsFacade
import app.config3.ListConfig
import app.consent.NetworkMonitor
import app.consent.WarmStartWaitTask
import app.nativead.AdLoader
import app.splash.AdCallback
import app.splash.AdCloseListener
import app.splash.AdCounters
import app.splash.AdFormat
import app.splash.AdsFacade.AdManagerHelper
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import adconfig.AdConfig
import adconfig.OpenAdConfig
import adids.AdIdList
import adui.AdShowGuard
import dialogs.AdLoadingDialog
import runnables.DelayedShowRunnable
import tasks.WarmStartDelayedTask

class AppOpenWarmStartHelper(
    private val application: Application,
    private val settings: AdIdList,
    private val remoteConfig: ListConfig,
    private val adLoader: AdFormat,
    private val eligibilityCheck: () -> Boolean
) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private val connectivity: NetworkMonitor? =
        AdsFacade.consentConfig

    /**
     * Zero means no foreground start has been seen yet; onStart overwrites it on every start,
     * before any other check.
     */
    private var lastForegroundTime = 0L
    private var currentActivity: WeakReference<Activity?> = WeakReference(null)
    /**
     * Set by the first onActivityStarted; reading it earlier, from onStart past its early checks
     * or from preloadAds, throws.
     */
    lateinit var adHelper: AdLoader
    /**
     * Set while a deferred show is scheduled; onStart shows nothing while it is true.
     */
    @JvmField
    var adShowPending = false

    init {
        // If the process is already started, addObserver replays onStart here; with
        // lastForegroundTime still 0, that call only records the time.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    private val delayedShowAction: () -> Unit = {
        Handler(Looper.getMainLooper()).postDelayed(WarmStartDelayedTask(this, 1), 15000)
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {

        // The gap is measured from the previous foreground start, not from when the app left: a
        // previous start at 1000 and a current one at 3601000 give exactly 3600000 ms, enough for
        // the waiting path below.
        val previousForegroundTime = lastForegroundTime
        lastForegroundTime = System.currentTimeMillis()

        if (!AdsFacade.initialized) return
        if (previousForegroundTime == 0L) return


        if (!eligibilityCheck()) return

        // Skips while AdsFacade.adsLoaded is set, a show is pending, a loading dialog is up, or
        // any of the three ad counters is positive.
        if (AdsFacade.adsLoaded || adShowPending ||
            AdCounters.loadingDialogShown ||
            (AdCounters.fullScreenAdsShowing > 0 || AdCounters.rewardedAdsShowing > 0 || AdCounters.openAdsShowing > 0)
        ) return

        val activity = currentActivity.get() ?: return

        if (activity.isFinishing || activity.isDestroyed) return

        if (t_2.shouldAllow(System.currentTimeMillis(), AdsFacade.adLoaderState)) return
        if (t_2.isThresholdReached()) return

        if (AdShowGuard.blockIfNeeded(
                activity,
                false,
                eligibilityCheck
            ) {}
        ) return

        if (!adHelper.canShowAppOpen(false) && !adHelper.isInterstitialReady()) {
            // Nothing is ready: wait briefly for an ad after a long absence while online.
            connectivity?.let { network ->
                if (network.connected &&
                    System.currentTimeMillis() - previousForegroundTime >= 3600000L
                ) {

                    // Reached only when online and away for an hour or more: the dialog goes up,
                    // adShowPending blocks further starts, and WarmStartWaitTask first runs after
                    // 250 ms with a 5000 ms budget held in a mutable box.
                    val dialog = AdLoadingDialog(activity)
                    dialog.show()

                    val handler = Handler(Looper.getMainLooper())
                    val remainingTime = Ref.LongRef().apply {
                        element = 5000L
                    }

                    adShowPending = true

                    handler.postDelayed(
                        WarmStartWaitTask(
                            remainingTime,
                            this,
                            dialog,
                            activity,
                            handler
                        ),
                        250
                    )
                }
            }
            // Offline, no monitor, or back within the hour: nothing is shown.
            return
        }

        val dialog = AdLoadingDialog(activity)
        dialog.show()

        // With banners enabled and an interstitial ready, the show is deferred 500 ms through
        // DelayedShowRunnable while holding adShowPending; otherwise the choice is made now.
        if (AdsFacade.bannerEnabled && adHelper.isInterstitialReady()) {
            adShowPending = true

            Handler(Looper.getMainLooper()).postDelayed(
                DelayedShowRunnable(this, dialog, activity, 2),
                500
            )
        } else {
            showAdOnWarmStart(this, activity, dialog)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the first started activity creates adHelper, tied to the process lifecycle, and
        // schedules the delayed action. The action is queued on the consent helper while ads are
        // uninitialized and that helper exists; otherwise it is posted now.
        if (!::adHelper.isInitialized) {
            adHelper = AdLoader(
                eligibilityCheck,
                ProcessLifecycleOwner.get().lifecycle
            )
            if (!AdsFacade.initialized) {
                val cmpHelper = AdsFacade.cmpHelper
                if (cmpHelper != null) {
                    cmpHelper.addPendingCallback(delayedShowAction)
                } else {
                    delayedShowAction()
                }
            } else {
                delayedShowAction()
            }
        }

        // Activities started while any full-screen, rewarded or open ad is showing are not
        // recorded, so the reference keeps the last activity started with no ad on screen.
        if (AdCounters.fullScreenAdsShowing <= 0 &&
            AdCounters.rewardedAdsShowing <= 0 &&
            AdCounters.openAdsShowing <= 0
        ) {
            currentActivity = WeakReference(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {

        @JvmStatic
        // Picks the format by floor price first, then by priority.
        fun showAdOnWarmStart(
            helper: AppOpenWarmStartHelper,
            activity: Activity,
            dialog: AdLoadingDialog
        ) {
            // Banners off or no interstitial ready always leads to showInterstitialAd, before any
            // price is read.
            if (!AdsFacade.bannerEnabled || !helper.adHelper.isInterstitialReady()) {
                showInterstitialAd(helper, activity, dialog)
                return
            }

            if (helper.adHelper.canShowAppOpen(false)) {

                val (interstitialPrice, interstitialPriority) =
                    helper.adHelper.getInterstitialFloorPrices()

                val (appOpenPrice, appOpenPriority) =
                    helper.adHelper.getAppOpenFloorPrices()

                // Traces: an interstitial price of 3 against an app-open price of 2 picks
                // showInterstitialAd, and equal prices pick showAppOpenAd. Only an interstitial
                // price picks showAppOpenAd; only an app-open price picks showInterstitialAd. With
                // no prices, priorities 2 and 5 pick showAppOpenAd, and two missing priorities
                // compare Int.MAX_VALUE with itself and also pick showAppOpenAd.
                when {
                    interstitialPrice != null && appOpenPrice != null ->
                        if (interstitialPrice > appOpenPrice)
                            showInterstitialAd(helper, activity, dialog)
                        else
                            showAppOpenAd(helper, activity, dialog)

                    interstitialPrice != null ->
                        showAppOpenAd(helper, activity, dialog)

                    appOpenPrice != null ->
                        showInterstitialAd(helper, activity, dialog)

                    (interstitialPriority ?: Int.MAX_VALUE) <=
                            (appOpenPriority ?: Int.MAX_VALUE) ->
                        showAppOpenAd(helper, activity, dialog)

                    else ->
                        showInterstitialAd(helper, activity, dialog)
                }
            } else {
                showAppOpenAd(helper, activity, dialog)
            }
        }

        fun showInterstitialAd(
            helper: AppOpenWarmStartHelper,
            activity: Activity,
            dialog: AdLoadingDialog
        ) {
            helper.adHelper.showAppOpen(
                activity,
                true,
                object : AdCloseListener {
                    override fun onAdClosed() {
                        // The dialog of a finishing or destroyed activity is left alone, since
                        // dismissing it can fail once its window is gone.
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            dialog.dismiss()
                        }
                        // Fired once and cleared, so the callback cannot run again for a later ad.
                        AdCounters.pendingCallback?.onAdDismissed()
                        AdCounters.pendingCallback = null
                        helper.onAdHandlingFinished()
                    }
                }
            )

            // These stamps are taken as soon as the show call returns, before the ad closes;
            // onAdHandlingFinished stamps two other fields on close.
            t_2.e = System.currentTimeMillis()
            t_2.b = System.currentTimeMillis()
        }

        fun showAppOpenAd(
            helper: AppOpenWarmStartHelper,
            activity: Activity,
            dialog: AdLoadingDialog
        ) {
            AdManagerHelper.showInterstitial(
                helper.adHelper,
                activity,
                object : AdCallback {
                    override fun onAdDismissed() {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            dialog.dismiss()
                        }
                        helper.onAdHandlingFinished()
                    }
                }
            )

            t_2.e = System.currentTimeMillis()
            t_2.b = System.currentTimeMillis()
        }
    }

    /** Loads the interstitial and the app-open ad the next warm start may show. */
    fun preloadAds() {
        // Ineligible users load nothing; adHelper must already exist, so this works only after the
        // first activity start.
        if (!eligibilityCheck()) return
        adHelper.init(application, AdConfig().apply {
            adUnits = remoteConfig
            format = adLoader
        })
        adHelper.loadAppOpen(application, OpenAdConfig().apply { adId = settings })
    }

    private fun onAdHandlingFinished() {
        t_2.f = System.currentTimeMillis()
        t_2.c = System.currentTimeMillis()
    }
}
