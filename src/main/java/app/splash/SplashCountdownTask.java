package app.splash;

import app.ads2.BaseAdController;
import app.nativead.AdLoadJob;
import app.nativead.AdLoader;

import go.app.sdk.ads.SplashAdHelper;

import runtime.LongRef;
import runtime.NonNullChecks;

/**
 * Each run subtracts 250 ms from the shared remaining time and reposts itself every 250 ms until
 * the splash may finish.
 */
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

        NonNullChecks.checkNotNullParameter(remaining, "$remainingTime");
        NonNullChecks.checkNotNullParameter(splashAdHelper, "this$0");

        long left = remaining.element - 250;
        remaining.element = left;
        // While fewer than durationMs minus start milliseconds have elapsed from the remaining
        // budget, the countdown keeps going unconditionally.
        if (left < splashAdHelper.durationMs - start) {
            // Keep counting down while proceeding is not allowed, or while no ad is ready but one is still loading
            if (left > 0 && (!((Boolean) splashAdHelper.canProceed.invoke()).booleanValue() || ((!splashAdHelper.useFirstController || !(splashAdHelper.firstController().isLoaded())) && ((splashAdHelper.useFirstController || !splashAdHelper.secondController().isAvailable(false)) && isAnyAdLoading(splashAdHelper))))) {
                splashAdHelper.handler.postDelayed(new SplashCountdownTask(remaining, splashAdHelper, start), 250);
            } else if (splashAdHelper.isActive) {
                splashAdHelper.finish();
            } else {
                splashAdHelper.finishPending = true;
            }
        } else {
            splashAdHelper.handler.postDelayed(new SplashCountdownTask(remaining, splashAdHelper, start), 250);
        }
    }

    /**
     * True if any loader or load job for either controller, or the shared current one, is still
     * loading.
     */
    private static boolean isAnyAdLoading(SplashAdHelper splashAdHelper) {
        BaseAdController first = splashAdHelper.firstController();
        AdLoader currentLoader = BaseAdController.Companion.currentLoader();
        AdLoader loader = first.loader;
        if ((currentLoader != null && currentLoader.isLoading()) || (loader != null && loader.isLoading())) {
            return true;
        }
        BaseAdController second = splashAdHelper.secondController();
        AdLoadJob currentJob = BaseAdController.Companion.currentJob();
        AdLoadJob loadJob = second.loadJob;
        return (currentJob != null && currentJob.isLoading()) || (loadJob != null && loadJob.isLoading());
    }
}
