/*
 * Turns an AdMob NativeAd into a styled NativeAdView inside a container. render inflates a layout
 * chosen by ad type and calls bindNativeAdView. It replaces the container's contents only after
 * binding succeeds. bindNativeAdView registers the asset views with the NativeAdView, fills or
 * hides each asset, and applies the AdStyle colours and backgrounds. It then attaches the ad and
 * resizes the icon and headline container to match.
 */
package app.nativead

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.applovin.exoplayer2.e.b0_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.splash.AdStyle
import timewarp.scan.video.timewarpscan.R

/**
 * Handles inflation and content binding for native ads.
 */
class NativeAdRenderer : ad.BaseAdRenderer() {

    /**
     * Inflates the layout for the given ad type, binds the ad to it and
     * places it in the parent container.
     */
    fun render(
        parent: ViewGroup,
        adType: Int,
        nativeAd: NativeAd,
        style: AdStyle
    ) {
        // Any exception from inflating or binding, such as Color.parseColor rejecting a style
        // string, is caught and printed. When that happens the parent keeps its old views.
        try {
            val ctx = parent.context ?: return
            val inflater = LayoutInflater.from(ctx)
            // The layout id comes from b0_2.b for adType. With attachToRoot false, the view is
            // added to the parent only after binding.
            val adView = inflater.inflate(
                b0_2.b(adType), parent, false
            ) as NativeAdView

            bindNativeAdView(nativeAd, adView, style, adType)

            // Old contents are removed only here, after a successful bind, so a failed bind leaves
            // the previous ad visible.
            parent.removeAllViews()
            parent.addView(adView)
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * Maps ad assets to their corresponding view elements within the native ad view container.
     */
    fun bindNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        style: AdStyle,
        adType: Int
    ) {

        // Registering these views lets the NativeAdView link each asset to its view when
        // setNativeAd runs.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        // A layout without these optional ids leaves the asset view unset, so the later ?. calls
        // skip it.
        adView.findViewById<View>(R.id.ad_price)?.let {
            adView.priceView = it
        }

        adView.findViewById<View>(R.id.ad_stars)?.let {
            adView.starRatingView = it
        }

        adView.findViewById<View>(R.id.ad_store)?.let {
            adView.storeView = it
        }

        adView.findViewById<View>(R.id.ad_advertiser)?.let {
            adView.advertiserView = it
        }

        // Apply the label text color from the style
        adView.findViewById<TextView>(R.id.ad_label)?.let { labelView ->
            style.labelColor?.let { color ->
                labelView.setTextColor(Color.parseColor(color))
            }
        }
        // Apply the background image for the ad label
        adView.findViewById<ImageView>(R.id.ad_label_bg_image)?.let { bgImageView ->
            style.backgroundResId?.let { resId ->
                if (resId.toInt() > 0) {
                    bgImageView.setImageResource(resId)
                }
            }
        }

        // Background resource if set, otherwise background color
        val mainContainer = adView.findViewById<View>(R.id.native_main_container)
        if (style.cornerRadius > 0) {
            mainContainer?.setBackgroundResource(style.cornerRadius)
        } else {
            // parseColor throws for an unparsable backgroundColor, and render's catch handles
            // that.
            mainContainer?.setBackgroundColor(Color.parseColor(style.backgroundColor))
        }

        // Set the headline
        (adView.headlineView as? TextView)?.let { headline ->
            headline.text = nativeAd.headline
            headline.setTextColor(Color.parseColor(style.titleColor))
        }

        // Set the body copy
        if (!nativeAd.body.isNullOrBlank()) {
            // Each text asset below follows one rule: it is shown and filled when non-blank and
            // set to GONE otherwise. Visibility is set even when the view is not a TextView.
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as? TextView)?.let { body ->
                body.text = nativeAd.body
                body.setTextColor(Color.parseColor(style.bodyColor))
            }
        } else {
            adView.bodyView?.visibility = View.GONE
        }

        if (!nativeAd.callToAction.isNullOrBlank()) {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? Button)?.let { cta ->
                cta.text = nativeAd.callToAction
                cta.setTextColor(Color.parseColor(style.ctaTextColor))
                // A non-zero layoutResId overrides the default background. For example, with
                // layoutResId 0 and adType 2, the small install background is used.
                val ctaBg = if (style.layoutResId != 0) style.layoutResId else {
                    if (adType == 2) R.drawable.admob_native_ads_install_background_small
                    else R.drawable.admob_native_ads_install_background
                }
                cta.setBackgroundResource(ctaBg)
            }
        } else {
            adView.callToActionView?.visibility = View.GONE
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as? ImageView)?.setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }

        if (!nativeAd.price.isNullOrBlank()) {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as? TextView)?.let { price ->
                price.text = nativeAd.price
                price.setTextColor(Color.parseColor(style.bodyColor))
            }
        } else {
            adView.priceView?.visibility = View.GONE
        }

        if (!nativeAd.store.isNullOrBlank()) {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as? TextView)?.let { store ->
                store.text = nativeAd.store
                store.setTextColor(Color.parseColor(style.bodyColor))
            }
        } else {
            adView.storeView?.visibility = View.GONE
        }

        val rating = nativeAd.starRating
        // A missing rating or a rating of exactly 0.0 hides the bar. A rating of 4.5 is shown as
        // 4.5f.
        if (rating == null || rating == 0.0) {
            adView.starRatingView?.visibility = View.GONE
        } else {
            (adView.starRatingView as? RatingBar)?.rating = nativeAd.starRating?.toFloat() ?: 0.0f
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (!nativeAd.advertiser.isNullOrBlank()) {
            adView.advertiserView?.visibility = View.VISIBLE
            (adView.advertiserView as? TextView)?.let { advertiser ->
                advertiser.text = nativeAd.advertiser
                advertiser.setTextColor(Color.parseColor(style.bodyColor))
            }
        } else {
            adView.advertiserView?.visibility = View.GONE
        }

        // This runs after every asset view has been registered and filled, so the NativeAdView is
        // given the views already set up.
        adView.setNativeAd(nativeAd)

        // Resize the icon and place the medium headline container next to it
        val px50 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50f, adView.context.resources.displayMetrics
        ).toInt()
        // This is the same ad_app_icon view whose visibility was set above.
        val appIconView = adView.findViewById<ImageView>(R.id.ad_app_icon)
        val nativeMainContainer = adView.findViewById<View>(R.id.native_main_container)
        nativeMainContainer?.visibility = View.INVISIBLE
        adView.findViewById<View>(R.id.ad_headline_container_medium)?.let { container ->
            val iconSize = if (appIconView?.visibility != View.GONE) px50 else 0

            // Icon size, zero when the icon is hidden
            appIconView?.layoutParams?.let {
                // A hidden icon gets 0×0. Otherwise it gets 50dp, which is 100px at density 2.0.
                it.width = iconSize
                it.height = iconSize
            }
            appIconView?.requestLayout()

            // Container left margin follows the icon size
            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.leftMargin = iconSize + adView.context.resources.getDimensionPixelSize(R.dimen._0p5)
                // marginStart is given the same value, so start-based and left-based layout
                // resolve alike.
                lp.marginStart = lp.leftMargin
            }
            container.requestLayout()
        }
        nativeMainContainer?.visibility = View.VISIBLE
    }
}
