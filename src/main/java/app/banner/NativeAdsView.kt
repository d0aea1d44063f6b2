/*
 * A FrameLayout that shows one native ad. It tries the primary loader first, then the secondary
 * loader, and otherwise requests an ad from the ad network through AdLoader, walking adIds from
 * the last id to the first. A successful ad goes through bindAd, which renders it and records
 * analytics. A failure on the first id, or with error code 2, goes through reportLoadResult, which
 * shows the fallback placeholder. isLoading and isLoaded are shared between these paths, and
 * loadAd does nothing while a load is still in flight.
 */
package app.banner

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.navigation.t_2
import placeholder.FallbackPlaceholder
import placeholder.LoadingPlaceholder
import app.ads2.CachedAd
import app.ads2.NativeAdManager
import app.nativead.NativeAdRenderer
import app.splash.AdEventInfo
import app.splash.AdStyle
import revenue.AdRevenueListener
import com.applovin.exoplayer2.e.b0_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.lang.ref.WeakReference

class NativeAdsView(
    context: Context,
    val adIds: List<String>,
    private val adType: Int,
    private val adStyle: AdStyle,
    private val primaryLoader: NativeAdManager?,
    private val secondaryLoader: NativeAdManager,
    private val fallbackEnabled: Boolean
) : FrameLayout(context) {

    /**
     * Created on first use, so each view keeps a single renderer for its whole life.
     */
    private val nativeAdViewHelper: NativeAdRenderer by lazy {
        NativeAdViewHelperFactory()
    }

    /**
     * Owned by this view. bindAd replaces it, and releaseCurrentAd or detaching from the window
     * clears it.
     */
    var currentAd: CachedAd? = null
    var adClickedListener: AdEventInfo? = null

    /**
     * loadAd sets isLoading, and either bindAd or reportLoadResult clears it. isLoaded is set only
     * by bindAd, so loadAd checks it after each take attempt to learn whether an ad was bound.
     */
    var isLoading = false
    var isLoaded = false
    /**
     * Recorded when loadAd starts. It is the base for the duration value in the
     * sdk_receive_ad_response events.
     */
    var adRequestStartTime: Long = 0L
        private set

    /**
     * Each read builds a new, empty request.
     */
    private val adRequest
        get() = AdRequest.Builder().build()

    /**
     * Clearing onDismiss stops the released ad's hook from reaching adClickedListener or
     * incrementing t_2.k after another ad has replaced it.
     */
    fun releaseCurrentAd() {
        currentAd?.adLoader?.destroy()
        currentAd?.onDismiss = null
        currentAd = null
    }

    /**
     * Holds only a weak reference to the view, so a late callback returns quietly if the view has
     * been collected. For example, with three ids the first request is for position 2. A failure
     * with code 0 moves to 1, then to 0, and a failure at 0 reports the error. A code 2 failure at
     * position 2 reports at once.
     */
    class AdLoadFailedListener(
        adView: NativeAdsView,
        private val position: Int
    ) : AdListener() {
        private val viewRef = WeakReference(adView)

        override fun onAdFailedToLoad(error: LoadAdError) {
            val adView = viewRef.get() ?: return
            val context = adView.context ?: return

            // Try the next ad id, towards the first, unless the failure was code 2
            if (position > 0 && error.code != 2) {
                adView.requestAdAt(position - 1)
                return
            }

            // Reached on the first id or on error code 2. It shows the fallback layout and logs the
            // failure.
            adView.reportLoadResult(error)
        }

        /**
         * Passes clicks to the view's adClickedListener. It does nothing if the view is gone.
         */
        override fun onAdClicked() {
            val adView = viewRef.get() ?: return
            val context = adView.context ?: return

            adView.adClickedListener?.onAdClicked()
        }
    }

    class AdLoadedListener(adView: NativeAdsView) : NativeAd.OnNativeAdLoadedListener {
        private val adViewRef = WeakReference(adView)

        /**
         * Binds the ad first, then logs the response time since loadAd. The weak reference is read
         * a second time before the impression event, so that event is skipped if the view was
         * collected in between. Analytics errors are swallowed.
         */
        override fun onNativeAdLoaded(ad: NativeAd) {
            val adView = adViewRef.get() ?: return
            val context = adView.context ?: return

            adView.bindAd(CachedAd(ad))
            val duration = System.currentTimeMillis() - adView.adRequestStartTime
            val bundle = Bundle()
            bundle.putString("ad_format", "native")
            bundle.putString("result", "success")
            bundle.putLong("duration", duration)
            try {
                FirebaseAnalytics.getInstance(context.applicationContext)
                    .logEvent("sdk_receive_ad_response", bundle)
            } catch (e: Throwable) {
            }

            val adView2 = adViewRef.get()
            val context2 = adView2?.context ?: return
            try {
                FirebaseAnalytics.getInstance(context2.applicationContext)
                    .logEvent("sdk_native_impression", null)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * The previous ad is released before the new one is stored, so the view never holds two. Paid
     * events are reported through an AdRevenueListener built on the application context.
     */
    fun bindAd(ad: CachedAd) {
        isLoading = false
        isLoaded = true

        releaseCurrentAd()
        currentAd = ad

        // Runs when the ad is dismissed. It notifies adClickedListener and increments t_2.k.
        ad.onDismiss = {
            adClickedListener?.onAdClicked()
            t_2.k++
        }

        ad.adLoader.setOnPaidEventListener(AdRevenueListener(context.applicationContext))
        nativeAdViewHelper.render(this, adType, ad.adLoader, adStyle)
    }

    /**
     * Sources are tried in this order: primary, then secondary, then a network request. Only the
     * network path shows the loading placeholder.
     */
    fun loadAd() {
        if (isLoading) return
        isLoading = true
        isLoaded = false
        adRequestStartTime = System.currentTimeMillis()

        val context = context
        // The width is used for the loading placeholder.
        val adWidth = b0_2.a(adType, context)

        // A primary ad that is bound ends the method. When takeAd returns null or throws, the
        // other sources are tried.
        primaryLoader?.let { loader ->
            if (loader.isReady()) {
                try {
                    loader.takeAd(context, true)?.let {
                        bindAd(it)
                        FirebaseAnalytics.getInstance(context.applicationContext)
                            .logEvent("sdk_native_impression", null)
                    }
                } catch (e: Throwable) {
                }
                // isLoaded is true here only if takeAd returned an ad and bindAd ran inside the
                // try.
                if (isLoaded) return
            }
        }

        // Reached only when the primary loader has no ad to show. It starts a preload so a later
        // call can take one.
        primaryLoader?.preload(context, null, null)

        // The secondary loader is passed fallbackEnabled, where the primary loader is always
        // passed true.
        secondaryLoader.let { loader ->
            if (loader.isReady()) {
                try {
                    loader.takeAd(context, fallbackEnabled)?.let {
                        bindAd(it)
                        FirebaseAnalytics.getInstance(context.applicationContext)
                            .logEvent("sdk_native_impression", null)
                    }
                } catch (e: Throwable) {
                }
                if (isLoaded) return
            }
        }

        // The secondary loader is preloaded only when fallback is enabled.
        if (fallbackEnabled) {
            secondaryLoader.preload(context, null, null)
        }


        // Placeholder errors are ignored so that the network request below still goes out.
        try {
            nativeAdViewHelper.showLoading(
                this,
                adWidth,
                LoadingPlaceholder.Config(
                    adStyle.backgroundColor,
                    0,
                    0
                )
            )
        } catch (e: Throwable) {
        }

        if (context != null) {
            // Starts from the last id. If that request fails, the failure listener moves on to
            // the one before it.
            requestAdAt(adIds.size - 1)

            // The send event is logged after the first request has been started.
            val bundle = Bundle()
            bundle.putString("ad_format", "native")
            try {
                FirebaseAnalytics.getInstance(context.applicationContext)
                    .logEvent("sdk_send_ad_request", bundle)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * position must be a valid index into adIds. An empty adIds makes loadAd call this with -1.
     * The failure listener carries the position so it can step to the id before it. Video ads
     * start muted.
     */
    fun requestAdAt(position: Int) {
        val context: Context = context ?: return

        val adLoader = AdLoader.Builder(
            context,
            adIds[position]
        )

        adLoader.forNativeAd(AdLoadedListener(this@NativeAdsView))
        adLoader.withAdListener(AdLoadFailedListener(this@NativeAdsView, position))


        adLoader.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(VideoOptions.Builder().setStartMuted(true).build()).build())

        val adRequest = adRequest
        adLoader.build().loadAd(adRequest)
    }

    /**
     * isLoading is cleared while isLoaded stays false, so a later loadAd can start over. The
     * event's result holds the error code.
     */
    fun reportLoadResult(error: LoadAdError) {
        isLoading = false

        val context = context
        val adWidth = b0_2.a(adType, context)
        // For example, at density 2.0, 180dp is 360px. An adWidth of 320 then gives size 1.
        val displayWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            180f, context.resources.displayMetrics
        ).toInt()
        // Size 2 when the ad is at least 180dp wide, otherwise 1
        val size = if (adWidth >= displayWidth) 2 else 1

        nativeAdViewHelper.showPlaceholder(
            this,
            adWidth,
            FallbackPlaceholder.Config(
                size,
                adStyle.backgroundColor,
                0,
                adStyle.ctaTextColor,
                0
            )
        )

        val responseCode = error.code
        val duration = System.currentTimeMillis() - adRequestStartTime
        val bundle = Bundle()
        bundle.putString("ad_format", "native")
        bundle.putString("result", responseCode?.toString() ?: "success")
        bundle.putLong("duration", duration)
        try {
            FirebaseAnalytics.getInstance(context.applicationContext)
                .logEvent("sdk_receive_ad_response", bundle)
        } catch (e: Throwable) {
        }
    }

    /**
     * The ad and the click listener are dropped here. Network callbacks still in flight hold the
     * view only weakly.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        releaseCurrentAd()
        adClickedListener = null
    }
}
