/*
 * Waits on a handler for a warm-start ad before showing it. Each run takes 250 ms off a shared
 * LongRef. When time runs out or the checked ad is ready, it clears the helper's adShowPending
 * flag and calls showAdOnWarmStart with the activity and loading dialog. Otherwise it posts a new
 * instance with the same references, so the countdown carries over from run to run.
 */
package app.consent;

import android.app.Activity;
import android.os.Handler;

import go.app.sdk.helper.AppOpenWarmStartHelper;

import ads2.AdsFacade;
import app.nativead.AdLoader;
import dialogs.AdLoadingDialog;
import kotlin.jvm.internal.Ref;

public final class WarmStartWaitTask implements Runnable {
    public final AppOpenWarmStartHelper helper;
    public final AdLoadingDialog dialog;
    public final Activity activity;
    public final Handler handler;
    /**
     * Shared by the whole chain of reposted tasks. Each run lowers it before any readiness check.
     */
    public final Ref.LongRef remainingTime;

    // polls every 250 ms until an ad is ready or the waiting time runs out
    @Override
    public final void run() {
        Ref.LongRef remainingTime = this.remainingTime;
        AppOpenWarmStartHelper appOpenWarmStartHelper = this.helper;
        AdLoadingDialog dialog = this.dialog;
        Activity activity = this.activity;
        Handler handler = this.handler;
        // Starting at 1000: readiness is checked at 750, 500 and 250, and the fourth run reaches 0
        // and shows whatever is available.
        remainingTime.element -= 250;
        // Using <= also ends a value that is not a multiple of 250, e.g. 600 → 350 → 100 → -150.
        if (remainingTime.element <= 0) {
            // Every exit path clears adShowPending before calling showAdOnWarmStart.
            appOpenWarmStartHelper.adShowPending = false;
            AppOpenWarmStartHelper.showAdOnWarmStart(appOpenWarmStartHelper, activity, dialog);
            return;
        }
        // With interstitials off only the app-open ad is checked; otherwise only the interstitial
        // is.
        if (!AdsFacade.INSTANCE.getBannerEnabled()) {
            AdLoader adLoader = appOpenWarmStartHelper.adHelper;
            if (adLoader.canShowAppOpen(false)) {
                appOpenWarmStartHelper.adShowPending = false;
                AppOpenWarmStartHelper.showAdOnWarmStart(appOpenWarmStartHelper, activity, dialog);
                return;
            }
        }
        if (AdsFacade.INSTANCE.getBannerEnabled()) {
            AdLoader adLoader2 = appOpenWarmStartHelper.adHelper;
            if (adLoader2.isInterstitialReady()) {
                appOpenWarmStartHelper.adShowPending = false;
                AppOpenWarmStartHelper.showAdOnWarmStart(appOpenWarmStartHelper, activity, dialog);
                return;
            }
        }
        // A fresh task holding the same LongRef, so the decrement above persists into the next
        // run.
        handler.postDelayed(new WarmStartWaitTask(remainingTime, appOpenWarmStartHelper, dialog, activity, handler), 250);
    }

    public WarmStartWaitTask(final Ref.LongRef remainingTime, final AppOpenWarmStartHelper helper, final AdLoadingDialog dialog, final Activity activity, final Handler handler) {
        this.remainingTime = remainingTime;
        this.helper = helper;
        this.dialog = dialog;
        this.activity = activity;
        this.handler = handler;
    }
}
