/*
 * Keeps one slot per ad unit id, each holding at most one loaded ad of type T with its load time
 * and a loading flag, and picks a Google Mobile Ads loader and analytics format from the ad class.
 * Subclasses implement load and fill the slots through loaders, while the query methods scan the
 * slots to tell callers whether an ad is ready, stale or still being requested. A slot's ad counts
 * as available only while its loadedAt is within the expiry window. Only AppOpenAd, InterstitialAd
 * and CachedAd are accepted, and any other class throws IllegalArgumentException the first time
 * loaders or the format is read.
 */
package ads.mediation

import ads.analytics.AdAnalytics.AdFormat
import app.ads2.CachedAd
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref.ObjectRef

abstract class AdCache<T : Any> constructor(
  internal val adIds: List<String>,
  private val adClass: Class<T>,
) {

  var lastErrorCode: Int? = null
    set(value) {
      field = value
    }

  /**
   * Set by the subclass when a load round starts; response analytics measure their duration from
   * it.
   */
  var requestStartTime: Long = 0L

  // Hours a loaded ad stays fresh: 4 for app open ads, 1 otherwise.
  val maxAttempts by lazy {
    if (adClass == AppOpenAd::class.java) 4 else 1
  }

  /**
   * Created on first access; the unchecked cast holds because each branch pairs adClass with the
   * loader built for that same type.
   */
  val loaders : AdLoader<T> by lazy {
    when {
      adClass == AppOpenAd::class.java -> AppOpenLoader()
      adClass == InterstitialAd::class.java -> InterstitialLoader()
      adClass == CachedAd::class.java -> NativeLoader()
      else -> throw IllegalArgumentException("${adClass.name} is not supported in MediationEngine")
    } as AdLoader<T>
  }

  private val resolvedAdFormat: AdFormat by lazy {
    when {
      adClass == AppOpenAd::class.java -> AdFormat.AppOpen
      adClass == InterstitialAd::class.java -> AdFormat.Interstitial
      adClass == CachedAd::class.java -> AdFormat.Native
      else -> throw IllegalArgumentException("${adClass.name} is not supported in MediationEngine")
    }
  }

  /**
   * One slot per adId in the same order, so slot i always pairs with adIds[i], and every slot gets
   * the same expiry of maxAttempts hours.
   */
  private val adSlots by lazy {
    adIds.map { Slot<T>(maxAttempts) }
  }

  /**
   * Gives null when no slot is available, else the index of the first available slot.
   */
  fun findFirstAvailableIndex(): Int? = if (!hasAvailableAd()) null
  else getSlots().indexOfFirst { it.isAvailable() }

  abstract fun load(
    context: Context,
    onLoaded: (() -> Unit)?,
    onError: ((Int?, String) -> Unit)?,
  )

  /**
   * True when some slot still holds an ad whose window has passed; such an ad is no longer
   * available, but nothing here clears it.
   */
  fun hasExpiredAd(): Boolean = getSlots().any { it.ad != null && !it.isFresh() }

  fun isAllLoading(): Boolean = getSlots().any { it.loading }

  /**
   * True when at least one slot has no fresh ad and no request in flight, which is the condition a
   * subclass can check before starting a load.
   */
  fun needsLoading(): Boolean = getSlots().any { !it.isAvailable() && !it.loading }

  fun allAvailable(): Boolean = getSlots().all { it.isAvailable() }

  fun hasAvailableAd(): Boolean = getSlots().any { it.isAvailable() }

  fun getAdFormat(): AdFormat {
    return resolvedAdFormat
  }

  fun getSlots(): List<Slot<T>> {
    return adSlots
  }

  class Slot<T : Any> constructor(private val expiryHours: Int) {

    var ad: T? = null
    var loadedAt: Long = 0L
    var loading: Boolean = false

    fun isAvailable() = ad != null && isFresh()

    /**
     * Example: with expiryHours 1 the window is 3,600,000 ms, so an ad loaded 59 minutes ago is
     * fresh and one loaded 61 minutes ago is not; multiplying by a Long keeps the product from
     * overflowing Int.
     */
    fun isFresh() = System.currentTimeMillis() - loadedAt < expiryHours * 3600000L
  }

  /**
   * Wraps one SDK load request for a single ad unit id, reporting a loaded ad through onLoad and a
   * failure through onError.
   */
  interface AdLoader<T : Any> {

    fun load(
      context: Context,
      adId: String,
      onLoad: (T) -> Unit,
      onError: (LoadAdError) -> Unit,
    )
  }

  class AppOpenLoader : AdLoader<AppOpenAd> {
    override fun load(
      context: Context,
      adId: String,
      onLoad: (AppOpenAd) -> Unit,
      onError: (LoadAdError) -> Unit,
    ) {
      // Passes the application context rather than the caller's context, with a default ad
      // request.
      AppOpenAd.load(
        context.applicationContext,
        adId,
        AdRequest.Builder().build(),
        AppOpenCallback(onLoad, onError)
      )
    }

    class AppOpenCallback constructor(
      private val onLoad: (AppOpenAd) -> Unit,
      private val onError: (LoadAdError) -> Unit,
    ) : AppOpenAd.AppOpenAdLoadCallback() {
      override fun onAdLoaded(ad: AppOpenAd) {
        onLoad(ad)
      }

      override fun onAdFailedToLoad(error: LoadAdError) {
        onError(error)
      }
    }
  }

  class InterstitialLoader : AdLoader<InterstitialAd> {
    override fun load(
      context: Context,
      adId: String,
      onLoad: (InterstitialAd) -> Unit,
      onError: (LoadAdError) -> Unit,
    ) {
      InterstitialAd.load(
        context.applicationContext,
        adId,
        AdRequest.Builder().build(),
        InterstitialCallback(onLoad, onError)
      )
    }

    class InterstitialCallback constructor(
      private val onLoad: (InterstitialAd) -> Unit,
      private val onError: (LoadAdError) -> Unit,
    ) : InterstitialAdLoadCallback() {
      override fun onAdLoaded(ad: InterstitialAd) {
        onLoad(ad)
      }

      override fun onAdFailedToLoad(error: LoadAdError) {
        onError(error)
      }
    }
  }

  class NativeLoader : AdLoader<CachedAd> {
    override fun load(
      context: Context,
      adId: String,
      onLoad: (CachedAd) -> Unit,
      onError: (LoadAdError) -> Unit,
    ) {
      // Shared between the native ad listener and NativeCallback, so the click handler can reach
      // whatever CachedAd is placed in it.
      val holder = ObjectRef<CachedAd>()
      // Builds a native request whose video starts muted; a loaded ad goes through
      // NativeAdLoadListener with onLoad, and load failures reach onError through NativeCallback.
      com.google.android.gms.ads.AdLoader.Builder(context.applicationContext, adId)
        .forNativeAd(NativeAdLoadListener(holder, onLoad))
        .withAdListener(NativeCallback(onError, holder))
        .withNativeAdOptions(
          NativeAdOptions.Builder()
            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
            .build()
        )
        .build()
        .loadAd(AdRequest.Builder().build())
    }

    class NativeCallback constructor(
      private val onError: (LoadAdError) -> Unit,
      private val ref: ObjectRef<CachedAd>,
    ) : AdListener() {
      /**
       * On a click, runs the onDismiss callback of the ad held in ref, if both the ad and the
       * callback are set.
       */
      override fun onAdClicked() {
        ref.element?.onDismiss?.invoke()
      }

      override fun onAdFailedToLoad(e: LoadAdError) {
        onError(e)
      }
    }
  }
}
