/*
 * Builds a vertical layout holding a MAX banner sized by type and an optional blank spacer, counts
 * banner clicks in t_2.j, and forwards expand and collapse to listener. Nothing loads until start
 * is called.
 */
package app.banner

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.LinearLayout
import app.splash.AdEventData
import app.splash.AdSize
import adrequest.BannerType
import androidx.navigation.t_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

/**
 * AppLovin banner slot: a MAX banner of the slot's kind (medium rectangle or standard), with the
 * space left under it; listener is told when a collapsible banner expands or collapses.
 */
class BannerAdView(
    context: Context,
    adUnitId: String,
    bannerType: Int,
    style: AdSize,
    bottomSpacing: Int,
) : LinearLayout(context) {
    /**
     * Created with the unit id at construction, so one instance serves only that unit.
     */
    val adView = MaxAdView(adUnitId, context)
    /**
     * Set after construction; while null, expand and collapse events are dropped.
     */
    var listener: AdEventData? = null

    init {
        orientation = VERTICAL
        // Example: MREC gives 250 dp, which at a density of 2 is 500 px; any other type gives 50
        // dp.
        val heightDp = if (bannerType == BannerType.MREC) 250f else 50f
        val heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.resources.displayMetrics).toInt()
        // parseColor throws IllegalArgumentException when style.background is not a valid colour
        // string.
        adView.setBackgroundColor(Color.parseColor(style.background))
        addView(adView, LayoutParams(LayoutParams.MATCH_PARENT, heightPx))
        // bottomSpacing is used as pixels, not converted from dp; zero adds no spacer.
        if (bottomSpacing != 0) addView(android.view.View(context), LayoutParams(LayoutParams.MATCH_PARENT, bottomSpacing))
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) {}
            override fun onAdDisplayed(ad: MaxAd) {}
            override fun onAdHidden(ad: MaxAd) {}
            // Clicks feed the sum that t_2.isThresholdReached compares with the invalid-traffic
            // limit.
            override fun onAdClicked(ad: MaxAd) { t_2.j++ }
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
            // true is sent on expand and false on collapse.
            override fun onAdExpanded(ad: MaxAd) { listener?.onResult(true) }
            override fun onAdCollapsed(ad: MaxAd) { listener?.onResult(false) }
        })
    }

    /** Loads the banner and keeps it refreshing. */
    fun start() {
        adView.loadAd()
        adView.startAutoRefresh()
    }
}
