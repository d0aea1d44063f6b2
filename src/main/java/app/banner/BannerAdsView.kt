/*
 * Shows one banner or medium-rectangle ad, picked from several ad units that each load in their
 * own slot. requestAd queues a load for each idle or failed slot on a main-thread handler, 200 ms
 * apart. Each load result updates its slot's state. Once every slot is loaded or failed, the round
 * ends, an analytics event is logged, and showAd displays the lowest-index loaded ad or a
 * placeholder. showAd then sets the next refresh time, and a refresh timer that runs only while
 * the view is visible calls requestAd again. The view owns the displayed AdView and each slot's
 * pending AdView, and destroys them when they are replaced or the view detaches.
 */
package app.banner

import adformat.AdFormatMapper
import app.splash.AdEventInfo
import app.splash.AdEventData
import app.splash.AdSize as AdStyle
import adview.BannerAdViewHelper
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.navigation.t_2
import com.google.firebase.analytics.FirebaseAnalytics
import placeholder.FallbackPlaceholder
import placeholder.LoadingPlaceholder
import revenue.AdRevenueListener
import java.lang.ref.WeakReference
import kotlin.NoWhenBranchMatchedException
import kotlin.math.max
import kotlin.math.min
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Banner ad container view.
 *
 * Each ad unit ID corresponds to one [LineItem] that tracks
 * its own [AdView] instance and load state.
 */
class BannerAdsView(
  context: Context,
  baseView: View,
  private val adUnitIds: List<String>,
  private val adType: Int,
  private val adStyle: AdStyle,
  bottomSpacing: Int,
  private val refreshSeconds: Int?
) : LinearLayout(context) {

  // --- Inner types ---

  /**
   * Tracks a single ad unit ID's loading state and holds its
   * [AdView] instance until displayed or released.
   */
  class LineItem {
    /**
     * Owned by this slot from loadAd until showAd takes it or release destroys it.
     */
    var adView: AdView? = null
    /**
     * Goes from INACTIVE to PENDING in loadAd, then to LOADED or FAILED from the listener, and
     * back to INACTIVE when showAd takes the ad or the view detaches.
     */
    var state: Int = STATE_INACTIVE

    val isLoaded: Boolean get() = state == STATE_LOADED

    /**
     * Destroys the current ad view to free resources.
     */
    fun release() {
      // Destroying first swaps in an empty listener, so a released view no longer reports into its
      // old slot.
      adView?.let { AdViewDestroyer.destroyAdView(requireNotNull(it)) }
      adView = null
    }
  }

  /**
   * Per-slot ad listener that forwards callbacks to the parent [BannerAdsView].
   * Uses a [WeakReference] to avoid memory leaks if the view is destroyed
   * while an ad load is in progress.
   */
  class BannerAdListener(
    private val index: Int,
    private val showOnLoad: Boolean,
    view: BannerAdsView
  ) : AdListener() {

    /**
     * The parent is held weakly, so every callback returns early once the view has been collected,
     * and a late load result changes nothing.
     */
    private val viewRef = WeakReference<BannerAdsView>(view)
    /**
     * Set by the first load result, so only one success or failure per loadAd call reaches the
     * slot; each loadAd creates a new listener.
     */
    private var handled = false

    override fun onAdClicked() {
      val view = viewRef.get() ?: return
      view.adClickedListener?.onAdClicked()
      t_2.j++
    }

    override fun onAdClosed() {
      val view = viewRef.get() ?: return
      val formatConstant = AdFormatMapper.mapAdType(view.adType)
      // Closing reports false, and only for the two collapsible formats; plain banners and medium
      // rectangles report nothing.
      if (formatConstant == AD_FORMAT_COLLAPSIBLE_TOP || formatConstant == AD_FORMAT_COLLAPSIBLE_BOTTOM) {
        view.cbStateChangeListener?.onResult(false)
      }
    }

    override fun onAdOpened() {
      val view = viewRef.get() ?: return
      val formatConstant = AdFormatMapper.mapAdType(view.adType)
      if (formatConstant == AD_FORMAT_COLLAPSIBLE_TOP || formatConstant == AD_FORMAT_COLLAPSIBLE_BOTTOM) {
        view.cbStateChangeListener?.onResult(true)
      }
    }

    override fun onAdLoaded() {
      if (handled) return
      handled = true
      val view = viewRef.get() ?: return
      // Forwarded with the slot index and the showOnLoad flag captured when the load was queued.
      onAdLoaded(view, index, showOnLoad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
      if (handled) return
      handled = true
      val view = viewRef.get() ?: return
      onAdFailedToLoad(view, index, showOnLoad, loadAdError)
    }
  }

  // --- Static/Companion ---

  companion object {
    const val NONE: Int = 0

    /**
     * Slot states. allItemsDone counts only LOADED and FAILED as finished, so an INACTIVE slot
     * whose delayed load has not run yet still holds the round open.
     */
    private const val STATE_INACTIVE: Int = 1
    private const val STATE_PENDING: Int = 2
    private const val STATE_LOADED: Int = 3
    private const val STATE_FAILED: Int = 4

    /**
     * Compared against AdFormatMapper.mapAdType(adType), and against adType - 1 in init.
     */
    private const val AD_FORMAT_BANNER: Int = 0
    private const val AD_FORMAT_MEDIUM_RECTANGLE: Int = 1
    private const val AD_FORMAT_COLLAPSIBLE_TOP: Int = 2
    private const val AD_FORMAT_COLLAPSIBLE_BOTTOM: Int = 3

    /**
     * Creates an ad view for the given slot and starts loading it.
     */
    private fun loadAd(
      view: BannerAdsView,
      index: Int,
      showOnLoad: Boolean
    ) {
      val applicationContext = view.context.applicationContext
      val adView = AdView(view.context)
      adView.setAdUnitId(view.adUnitIds.getOrElse(index) { "" })
      adView.setAdSize(view.adSize)
      adView.setOnPaidEventListener(AdRevenueListener(applicationContext))
      adView.setAdListener(BannerAdListener(index, showOnLoad, view))

      // The slot's previous AdView is destroyed before the new one takes its place, and PENDING
      // keeps allItemsDone false until this load reports back.
      val item = view.lineItems[index]
      item.release()
      item.adView = adView
      item.state = STATE_PENDING

      val requestBuilder = AdRequest.Builder()
      // Collapsible formats pass their anchor side as a request extra
      val extras: Bundle? = when (AdFormatMapper.mapAdType(view.adType)) {
        AD_FORMAT_COLLAPSIBLE_TOP -> Bundle().apply { putString("collapsible", "top") }
        AD_FORMAT_COLLAPSIBLE_BOTTOM -> Bundle().apply { putString("collapsible", "bottom") }
        else -> null
      }
      if (extras != null) {
        requestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
      }
      adView.loadAd(requestBuilder.build())
    }

    /**
     * Called when an ad is successfully loaded for a given slot.
     */
    private fun onAdLoaded(
      view: BannerAdsView,
      index: Int,
      showOnLoad: Boolean
    ) {
      view.lineItems[index].state = STATE_LOADED

      // The round ends only when no slot is still INACTIVE or PENDING. For example, with three
      // units queued 200 ms apart, an early success on slot 2 just records LOADED and waits for
      // slots 1 and 0.
      if (view.allItemsDone()) {
        view.loading = false

        val bundle = Bundle()
        bundle.putString("ad_format", "banner")
        bundle.putString("result", "success")
        // Duration runs from the requestAd call that started the round, including the 200 ms queue
        // gaps.
        bundle.putLong("duration", System.currentTimeMillis() - view.requestStartTime)
        // runCatching keeps an analytics failure from stopping the ad from being shown below.
        runCatching {
          FirebaseAnalytics.getInstance(view.context.applicationContext)
            .logEvent("sdk_receive_ad_response", bundle)
        }

        view.showAd(showOnLoad)
      }
    }

    /**
     * Called when an ad fails to load for a given slot.
     */
    private fun onAdFailedToLoad(
      view: BannerAdsView,
      index: Int,
      showOnLoad: Boolean,
      loadAdError: LoadAdError
    ) {
      view.lineItems[index].state = STATE_FAILED

      // A failed slot's AdView is destroyed at once, while the FAILED state stays so the next
      // requestAd retries this slot.
      view.lineItems[index].release()

      if (view.allItemsDone()) {
        view.loading = false

        // The error code is only reported when no slot has an ad
        val errorCode: Int? = if (view.hasLoadedItem()) null else loadAdError.code
        // The code comes from whichever slot failed last, since only the callback that completes
        // the round logs.
        val bundle = Bundle()
        bundle.putString("ad_format", "banner")
        bundle.putString("result", errorCode?.toString() ?: "success")
        bundle.putLong("duration", System.currentTimeMillis() - view.requestStartTime)
        runCatching {
          FirebaseAnalytics.getInstance(view.context.applicationContext)
            .logEvent("sdk_receive_ad_response", bundle)
        }

        // Runs even if every slot failed, so showAd can show the fallback placeholder and arm a
        // refresh.
        view.showAd(showOnLoad)
      }
    }
  }

  // --- Instance properties ---

  /** The currently displayed ad view, or null if no ad is shown. */
  private var currentAdView: AdView? = null

  /**
   * Fixed in init from adType and the measured width; loadAd gives it to every new AdView.
   */
  private val adSize: AdSize

  /** Listener for collapsible banner state changes. */
  var cbStateChangeListener: AdEventData? = null

  /** Listener for ad click events. */
  var adClickedListener: AdEventInfo? = null

  private val adContainer: FrameLayout
  /**
   * True only while a loaded ad has been handed to the container; requestAd clears it at the start
   * of a round.
   */
  var adShown: Boolean = false
  /**
   * Blocks overlapping rounds in requestAd; cleared when a round completes or the view detaches.
   */
  var loading: Boolean = false
  /**
   * Starts true, so no refresh is scheduled until onVisibilityAggregated reports the view visible.
   */
  private var hidden: Boolean = true
  private var requestStartTime: Long = 0

  /**
   * Epoch millis of the next refresh. 0 means none is due, and scheduleRefresh does nothing then.
   */
  private var nextRefreshTime: Long = 0

  private val bannerAdViewHelper: BannerAdViewHelper by lazy { BannerAdViewHelper() }

  /**
   * Both handlers run on the main looper, so queued loads and refreshes run on the UI thread and
   * can be cancelled separately.
   */
  private val refreshHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
  private val loadAdHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

  /**
   * One slot per ad unit, matched by list index.
   */
  private val lineItems: List<LineItem> by lazy {
    adUnitIds.map { LineItem() }
  }

  // --- Init ---

  init {
    val density = context.resources.displayMetrics.density
    var width = baseView.width.toFloat()
    // Falls back to the screen width when baseView has not been laid out yet. For example, 1080 px
    // at density 3 gives an adWidth of 360 dp.
    if (width == 0F) {
      width = context.resources.displayMetrics.widthPixels.toFloat()
    }
    val adWidth = (width / density).toInt()

    // adType is treated as 1-based: 1 is banner, 2 is medium rectangle, 3 and 4 are collapsible.
    // Any other value throws from the constructor.
    val formatIndex = adType - 1

    adSize = when (formatIndex) {
      AD_FORMAT_MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
      AD_FORMAT_BANNER,
      AD_FORMAT_COLLAPSIBLE_TOP,
      AD_FORMAT_COLLAPSIBLE_BOTTOM -> {
        // Screen height in dp, or -1 when it can't be read
        val screenResources = (context.applicationContext ?: context).resources
        val screenMetrics = screenResources?.displayMetrics
        // Despite the name, this holds the screen height in dp.
        val heightPixels = if (screenMetrics != null && screenResources.configuration != null) {
          Math.round(screenMetrics.heightPixels / screenMetrics.density)
        } else {
          -1
        }
        val anchoredSize = if (heightPixels == -1) {
          AdSize.INVALID
        } else {
          // For example, a 640 dp screen gives round(96), capped to 90, while a 300 dp screen
          // gives 45.
          val maxAdHeight = min(90, Math.round(heightPixels * 0.15f))

          // For adWidth 360, the last branch gives round(360 / 320 * 50) = 56.
          val adHeight = when {
            adWidth > 655 -> Math.round(adWidth / 728f * 90f)
            adWidth > 632 -> 81
            adWidth > 526 -> Math.round(adWidth / 468f * 60f)
            adWidth > 432 -> 68
            else -> Math.round(adWidth / 320f * 50f)
          }

          // The 50 dp floor wins over the cap, so a 300 dp screen still gets 50. With a 360 dp
          // width and a 90 cap, the result is 56.
          val clampedAdHeight = max(min(adHeight, maxAdHeight), 50)

          AdSize(adWidth, clampedAdHeight)
        }
        anchoredSize
      }
      else -> throw NoWhenBranchMatchedException()
    }

    adContainer = FrameLayout(context)

    gravity = Gravity.CENTER
    orientation = LinearLayout.VERTICAL

    // Set container background for banner and collapsible formats
    when (formatIndex) {
      // Color.parseColor throws IllegalArgumentException if adStyle.background is not a parseable
      // color, which fails construction.
      AD_FORMAT_BANNER,
      AD_FORMAT_COLLAPSIBLE_TOP,
      AD_FORMAT_COLLAPSIBLE_BOTTOM -> adContainer.setBackgroundColor(Color.parseColor(adStyle.background))
    }

    // Calculate dimensions
    val viewHeightPx = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      getViewHeight().toFloat(),
      context.resources.displayMetrics
    ).toInt()

    // Medium rectangles get a fixed pixel width from adSize; the other formats fill the parent's
    // width.
    val widthParam = when (formatIndex) {
      AD_FORMAT_MEDIUM_RECTANGLE -> adSize.getWidthInPixels(context)
      else -> ViewGroup.LayoutParams.MATCH_PARENT
    }

    // The outer height adds bottomSpacing pixels under the ad container, filled by the transparent
    // spacer below.
    layoutParams = LinearLayout.LayoutParams(
      widthParam,
      viewHeightPx + 0 + bottomSpacing
    )
    addView(adContainer, ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      viewHeightPx
    ))

    if (bottomSpacing != 0) {
      val spacer = View(context)
      spacer.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        bottomSpacing
      )
      spacer.setBackgroundColor(Color.TRANSPARENT)
      addView(spacer)
    }
  }

  // --- Private methods ---

  /**
   * Returns the desired view height in DP based on the ad type.
   */
  private fun getViewHeight(): Int {
    // Ad height in dp with a floor: 50 for banner formats and 180 for the medium rectangle.
    return when (AdFormatMapper.mapAdType(adType)) {
      AD_FORMAT_BANNER,
      AD_FORMAT_COLLAPSIBLE_TOP,
      AD_FORMAT_COLLAPSIBLE_BOTTOM -> maxOf(adSize.height, 50)
      AD_FORMAT_MEDIUM_RECTANGLE -> maxOf(adSize.height, 180)
      else -> throw NoWhenBranchMatchedException()
    }
  }

  /**
   * Updates the `nextRefreshTime` if [refreshSeconds] is set.
   */
  fun updateRefreshTime() {
    if (refreshSeconds == null) return
    val now = System.currentTimeMillis()
    // For example, refreshSeconds 30 sets the deadline 30000 ms from now. The time counts from
    // when showAd ran, not from the request.
    nextRefreshTime = now + refreshSeconds * 1000L
  }

  /** Returns true if at least one ad unit has a loaded ad. */
  fun hasLoadedItem(): Boolean {
    return lineItems.any { item -> item.isLoaded }
  }

  /** Returns true if all ad units have finished loading (success or failure). */
  fun allItemsDone(): Boolean {
    // An empty slot list counts as done.
    return lineItems.all { item -> item.state == STATE_FAILED || item.state == STATE_LOADED }
  }

  /**
   * Requests ads for all ad units.
   *
   * @param showOnLoad Whether to show placeholders in the container while loading and when no ad is available
   */
  fun requestAd(showOnLoad: Boolean) {
    // If every slot is already loaded, nothing is requested and showAd takes the first. With no ad
    // units this branch always runs, and showAd falls back to the placeholder.
    if (lineItems.all { item -> item.isLoaded }) {
      showAd(showOnLoad)
      return
    }

    if (loading) return

    loading = true
    adShown = false
    requestStartTime = System.currentTimeMillis()
    // Clearing the deadline makes scheduleRefresh a no-op while this round loads, even if the view
    // becomes visible; showAd sets a new one.
    nextRefreshTime = 0L

    // Cancel any pending refresh
    cancelRefresh()

    if (showOnLoad) {
      val fetchingViewHeight = getViewHeight().toFloat()
      val fetchingViewHeightPx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        fetchingViewHeight,
        context.resources.displayMetrics
      ).toInt()
      // Show loading placeholder
      val colorHex = adStyle.background
      val shape = LoadingPlaceholder.Config(colorHex, 0, adStyle.radius)

      bannerAdViewHelper.showLoading(adContainer, fetchingViewHeightPx, shape)

      // With showOnLoad, the old ad is destroyed and replaced by the loading placeholder. Without
      // it, the old ad stays on screen until showAd replaces it.
      currentAdView?.let { AdViewDestroyer.destroyAdView(requireNotNull(it)) }

      currentAdView = null
    }

    // Cancel pending loads
    loadAdHandler.removeCallbacksAndMessages(null)

    // Load every idle or failed ad unit, 200ms apart
    var delayMs = 0L
    // Slots are queued from last to first, so with three idle units slot 2 loads at 0 ms, slot 1
    // at 200 ms and slot 0 at 400 ms. LOADED and PENDING slots are skipped.
    for (i in adUnitIds.size - 1 downTo 0) {
      if (lineItems[i].state == STATE_INACTIVE || lineItems[i].state == STATE_FAILED) {
        val finalIndex = i
        loadAdHandler.postDelayed({ loadAd(this, finalIndex, showOnLoad) }, delayMs)
        delayMs += 200L
      }
    }

    // Firebase analytics
    val bundle = Bundle()
    bundle.putString("ad_format", "banner")
    runCatching {
      FirebaseAnalytics.getInstance(context.applicationContext)
        .logEvent("sdk_send_ad_request", bundle)
    }
  }

  /**
   * Shows the first loaded ad.
   */
  fun showAd(showOnLoad: Boolean) {
    val hasLoaded = hasLoadedItem()

    if (hasLoaded) {
      // Show the first loaded ad unit
      adShown = true
      // The lowest-index loaded slot wins, whatever order the loads finished in.
      val index = lineItems.indexOfFirst { it.isLoaded }
      val item = lineItems[index]
      val loadedAd = item.adView

      item.adView = null
      // Resetting the slot hands the AdView to currentAdView and lets the next requestAd reload
      // this slot, while other LOADED slots stay cached.
      item.state = STATE_INACTIVE

      if (loadedAd == null) return

      bannerAdViewHelper.showAdView(adContainer, loadedAd)

      // The previous ad is destroyed only after the new one is placed in the container.
      currentAdView?.let { AdViewDestroyer.destroyAdView(requireNotNull(it)) }

      currentAdView = loadedAd

      updateRefreshTime()

      // While hidden, the deadline is kept, and onVisibilityAggregated schedules the refresh when
      // the view shows again.
      if (!hidden) {
        scheduleRefresh()
      }

      // Firebase analytics
      runCatching {
        FirebaseAnalytics.getInstance(context.applicationContext)
          .logEvent("sdk_banner_impression", null)
      }
    } else {
      // Show placeholder
      if (showOnLoad) {
        val shimmerHeight = getViewHeight().toFloat()
        val shimmerHeightPx = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          shimmerHeight,
          context.resources.displayMetrics
        ).toInt()
        val shimmerHeaderHeightPx = TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          180F,
          context.resources.displayMetrics
        ).toInt()

        // For example, a medium rectangle at max(250, 180) = 250 dp uses the config with first
        // argument 2, while a 56 dp banner uses 1.
        val useHeader = shimmerHeightPx >= shimmerHeaderHeightPx
        val drawable = when (useHeader) {
          true -> {
            // Large layout for containers of at least 180dp
            val inactiveColor = adStyle.background
            val accentColor = adStyle.accent
            val radius = adStyle.radius
            FallbackPlaceholder.Config(2, inactiveColor, 0, accentColor, radius)
          }

          else -> {
            val inactiveColor = adStyle.background
            val accentColor = adStyle.accent
            val radius = adStyle.radius
            FallbackPlaceholder.Config(1, inactiveColor, 0, accentColor, radius)
          }
        }

        bannerAdViewHelper.showPlaceholder(adContainer, shimmerHeightPx, drawable)

        currentAdView?.let { AdViewDestroyer.destroyAdView(requireNotNull(it)) }

        currentAdView = null
        adShown = false
      }

      // Refresh is armed even without an ad, so a round that found none is retried after
      // refreshSeconds.
      updateRefreshTime()

      if (!hidden) {
        scheduleRefresh()
      }
    }
  }

  /**
   * Schedules the refresh of ad units.
   */
  fun scheduleRefresh() {
    if (refreshSeconds == null) return
    if (nextRefreshTime <= 0) return

    val now = System.currentTimeMillis()
    // A deadline that passed while hidden gives a delay of 0, so the refresh runs at once.
    val delayMs = max(0L, nextRefreshTime - now)

    cancelRefresh()
    // Refreshes always pass showOnLoad true, so the current ad is swapped for the loading
    // placeholder.
    refreshHandler.postDelayed({ requestAd(true) }, delayMs)
  }

  /** Cancels any pending refresh callbacks. */
  fun cancelRefresh() {
    refreshHandler.removeCallbacksAndMessages(null)
  }

  // --- Lifecycle ---

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Clearing listeners, destroying all ad views and resetting every slot to INACTIVE lets a
    // later requestAd start a full round from scratch.
    cbStateChangeListener = null
    adClickedListener = null

    currentAdView?.let { AdViewDestroyer.destroyAdView(requireNotNull(it)) }

    currentAdView = null
    for (item in lineItems) {
      item.release()
      item.state = STATE_INACTIVE
    }
    // Cleared here because the destroyed slot views no longer report to their BannerAdListener, so
    // the round could never complete.
    loading = false
    loadAdHandler.removeCallbacksAndMessages(null)

    hidden = true

    cancelRefresh()
  }

  override fun onVisibilityAggregated(isVisible: Boolean) {
    super.onVisibilityAggregated(isVisible)

    // Visibility only starts or stops the timer and never requests an ad itself. scheduleRefresh
    // does nothing until showAd has set a deadline.
    if (isVisible) {
      hidden = false
      scheduleRefresh()
    } else {
      hidden = true
      cancelRefresh()
    }
  }
}
