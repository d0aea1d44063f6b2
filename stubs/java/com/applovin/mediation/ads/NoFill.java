// Stand-in for the AppLovin MAX SDK (its AAR is not used here): reports that no ad fills.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** Posts onAdLoadFailed (NO_FILL) to the main thread. */
final class NoFill implements MaxError {
    private NoFill() {}

    static void report(String adUnitId, MaxAdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, new NoFill()));
    }

    @Override public int getCode() { return NO_FILL; }

    @Override public String getMessage() { return "No fill"; }
}
