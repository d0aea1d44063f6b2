package app.ads2

import adcache.AdCache
import adcache.AdCacheFactory
import android.content.Context

/**
 * Owns the native-ad cache shared by controllers and dialogs.
 */
class NativeAdManager(
    private val adIds: List<String>
) {
    private val manager: AdCache<CachedAd> by lazy {
        AdCacheFactory(adIds, CachedAd::class.java)
    }

    fun getManager(): AdCache<CachedAd> = manager

    fun preload(context: Context, onLoaded: (() -> Unit)?, onError: ((Int, String) -> Unit)?) {
        manager.load(
            context = context.applicationContext,
            onLoaded = onLoaded,
            onError = onError
        )
    }

    /**
     * Takes the cached ad out of its slot so it is used once; returns null when nothing is cached.
     */
    fun takeAd(context: Context, reload: Boolean): CachedAd? {
        return if (isReady()) {
            val index = manager.cachedIndex!!
            val ad = manager.cachedAds()[index]
            val nativeAd = ad.ad as CachedAd?
            ad.ad = null
            // Optional reload after taking an ad, with no callbacks.
            if (reload) preload(context, null, null)
            nativeAd
        } else {
            null
        }
    }

    fun isReady(): Boolean = manager.hasCachedAd

    fun isLoading(): Boolean = manager.isAvailable
}
