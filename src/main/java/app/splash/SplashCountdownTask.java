/*
 * Runs a splash countdown on the helper's main handler in 250 ms steps. Each run subtracts 250
 * from the shared remaining time and reposts a new copy of itself until a decision is due. Once
 * the remaining time drops below intervalMs minus the start value, it keeps ticking only while
 * time is left and proceeding is blocked, or while no usable ad is ready and one is still loading.
 * Otherwise it shows an ad now, or sets pendingShow if the helper has not started.
 */
package app.splash;

import app.ads2.BaseAdController;
import app.ads2.AppOpenAdManager;
import app.nativead.AdLoader;

import go.app.sdk.ads.SplashAdHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class SplashCountdownTask implements Runnable {
    public final LongRef remainingTime;
    public final SplashAdHelper splashAdHelper;
    public final long startTime;

    public SplashCountdownTask(LongRef remaining, SplashAdHelper splashAdHelper, long start) {
        this.remainingTime = remaining;
        this.splashAdHelper = splashAdHelper;
        this.startTime = start;
    }

    @Override
    public final void run() {
        LongRef remaining = this.remainingTime;
        SplashAdHelper splashAdHelper = this.splashAdHelper;
        long start = this.startTime;

        Intrinsics.checkNotNullParameter(remaining, "$remainingTime");
        Intrinsics.checkNotNullParameter(splashAdHelper, "this$0");

        // Example: with 3000 left, this run leaves 2750. The LongRef is shared by every reposted
        // copy, so the count carries across ticks.
        long left = remaining.element - 250;
        remaining.element = left;
        if (left < splashAdHelper.intervalMs - start) {
            // Keep counting down while proceeding is not allowed, or while no ad is ready but one is still loading
            if (left > 0 && (!((Boolean) splashAdHelper.canProceed.invoke()).booleanValue() || ((!splashAdHelper.splashEnabled || !(splashAdHelper.getInterstitialAd().isInterstitialReady())) && ((splashAdHelper.splashEnabled || !splashAdHelper.getAppOpenAd().canShowAppOpen(false)) && isAnyAdLoading(splashAdHelper))))) {
                splashAdHelper.mainHandler.postDelayed(new SplashCountdownTask(remaining, splashAdHelper, start), 250);
            } else if (splashAdHelper.isStarted) {
                splashAdHelper.showAdIfNeeded();
            } else {
                splashAdHelper.pendingShow = true;
            }
        } else {
            splashAdHelper.mainHandler.postDelayed(new SplashCountdownTask(remaining, splashAdHelper, start), 250);
        }
    }

    /**
     * True when either the floor or the configured interstitial loader, or either the floor or the
     * configured app-open manager, reports that it is loading. Null loaders count as not loading.
     */
    private static boolean isAnyAdLoading(SplashAdHelper splashAdHelper) {
        AdLoader first = splashAdHelper.getInterstitialAd();
        BaseAdController currentLoader = AdLoader.FloorAds.getFloorInterstitial();
        BaseAdController loader = first.getInterstitialConfig();
        if ((currentLoader != null && currentLoader.isLoading()) || (loader != null && loader.isLoading())) {
            return true;
        }
        AdLoader second = splashAdHelper.getAppOpenAd();
        AppOpenAdManager currentJob = AdLoader.FloorAds.getFloorAppOpen();
        AppOpenAdManager loadJob = second.getAppOpenAd();
        return (currentJob != null && currentJob.isLoading()) || (loadJob != null && loadJob.isLoading());
    }
}
