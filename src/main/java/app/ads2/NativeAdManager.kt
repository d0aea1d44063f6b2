/*
 * Owns the cache of CachedAd objects for native ads. Callers preload through it and take one ad at
 * a time with takeAd.
 */
package app.ads2

import ads.mediation.AdCache
import ads.mediation.AdCacheFactory
import android.content.Context

class NativeAdManager(
    private val adIds: List<String>
) {
    private val adCache: AdCache<CachedAd> by lazy {
        AdCacheFactory(adIds, CachedAd::class.java)
    }

    fun getManager(): AdCache<CachedAd> = adCache

    fun preload(context: Context, onLoaded: (() -> Unit)?, onError: ((Int?, String) -> Unit)?) {
        adCache.load(
            context = context.applicationContext,
            onLoaded = onLoaded,
            onError = onError
        )
    }

    /**
     * Returns null when no ad is ready. Otherwise it empties the first available slot so the ad is
     * not handed out twice. If reload is true, it then starts a load with no callbacks.
     */
    fun takeAd(context: Context, reload: Boolean): CachedAd? {
        return if (isReady()) {
            val index = adCache.findFirstAvailableIndex()!!
            val ad = adCache.getSlots()[index]
            val nativeAd = ad.ad as CachedAd?
            ad.ad = null
            if (reload) preload(context, null, null)
            nativeAd
        } else {
            null
        }
    }

    fun isReady(): Boolean = adCache.hasAvailableAd()

    fun isLoading(): Boolean = adCache.hasExpiredAd()
}
