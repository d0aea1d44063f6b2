/*
 * Keeps process-wide static show times and counters that ad callbacks write and the spam and
 * invalid-traffic checks read, next to store-page and view-size helpers. The fields have no
 * locking and are never reset here, so they last for the process.
 */
package androidx.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.rxjava3.core.Completable;

import ads2.AdsFacade;
import app.config.IvtConfig;
import app.config.SpamConfig;

/**
 * Process-wide ad show times and counts read by the spam checks and the impression limit.
 * The ad-tracking half of MediaUrl (same fields and checks there, under other names).
 */
public final class t_2 {
    /** Last interstitial click time (ms). */
    public static long b;
    /** Last interstitial dismiss time (ms). */
    public static long c;
    /** Last app-open click time (ms). */
    public static long e;
    /** Last app-open dismiss time (ms). */
    public static long f;
    /** Full-screen show attempts since the last click. */
    public static int g;
    /** App-open impressions. */
    public static int h;
    /** Interstitial impressions. */
    public static int i;
    /** Banner clicks. */
    public static int j;
    /** Native ad clicks. */
    public static int k;

    /**
     * Only static members are used, so no instance is made.
     */
    private t_2() {}

    /**
     * True (the app-open ad must wait) while fewer than the spam threshold of shows were asked and
     * an app-open time is within the app-open gap or an interstitial time within the cross gap.
     */
    public static boolean shouldAllow(long now, SpamConfig config) {
        // Example: app-open gap 10000 ms and the last app-open dismiss 4000 ms ago gives true
        // while g is under the threshold; once g reaches it, false is returned whatever the gaps.
        if (g >= config.getAsrThreshold()) {
            return false;
        }
        return now - e < config.getApitMils() || now - f < config.getApitMils()
                || now - b < config.getIapitMils() || now - c < config.getIapitMils();
    }

    /** True when the invalid-traffic limit is on and the counted ads reached it. */
    public static boolean isThresholdReached() {
        IvtConfig limit = AdsFacade.INSTANCE.getStatsTracker();
        // The sum mixes impressions (h, i) and clicks (j, k): a threshold of 5 with h=2, i=2, j=1,
        // k=0 returns true.
        return limit.getEnable() && h + i + j + k >= limit.getClickThreshold();
    }

    /**
     * Opens the store page of packageName in the store app, else on the web (MediaUrl's
     * openMarketPage, which the rate actions call by this name).
     */
    public static void c(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a non-activity context such as the application start the store, and
        // NO_HISTORY keeps it out of the back stack once left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure of the first start, such as no app handling market links, falls back to
            // the web page; a failure of this second start is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Completes on the main thread once the view has gone through its pending layout pass
     * (app.listeners.ViewSubscriber posts the completion to the view's queue).
     */
    public static Completable f(View view) {
        // Nothing is posted until the Completable is subscribed.
        return Completable.create(new app.listeners.ViewSubscriber(view));
    }

    /** Sets the view's layout size in pixels. */
    public static void g(View view, int width, int height) {
        // The view must already have layout params, for example from being added to a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
