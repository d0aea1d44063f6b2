// Stand-in for the developer's ads helper library (com.ji.adshelper, not served): its app-open ad helper; ads never fill.
package com.ji.adshelper.ads;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app's app-open ad and whether it is on screen. A fetch never fills here, so
 * {@link #appOpenAd} stays null.
 */
public class OpenAdsHelper {
    /** The application context its events are broadcast on. */
    public final Context context;
    public AppOpenAd appOpenAd;
    private boolean showingAd;

    public OpenAdsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isShowingAd() {
        return showingAd;
    }

    public void setShowingAd(boolean showingAd) {
        this.showingAd = showingAd;
    }

    /** Asks for the next app-open ad: none fills, so nothing is loaded and the listener is not called. */
    public void fetchAd(OpenAdListener listener) {
    }

    /** Told about the fetched app-open ad. */
    public interface OpenAdListener {
    }
}
