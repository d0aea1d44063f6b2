// Stand-in for the AppLovin MAX SDK (its AAR is not used here): banner view; loads never fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdViewAdListener;

/** Banner view of one MAX ad unit; each load reports no fill and it stays empty. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    /**
     * Always reports no fill; the MAX SDK's loadAd requests a banner from the ad network.
     */
    public void loadAd() { NoFill.report(adUnitId, listener); }

    public void startAutoRefresh() {}

    public void stopAutoRefresh() {}

    public void destroy() { listener = null; }
}
