package ads3

import androidx.lifecycle.Lifecycle
import app.banner.NativeAdsView
import app.consent.ConsentManager
import app.consent.NetworkMonitor

/**
 * Holds the shared state that ConnectivityCallback and ResumeHandler read and write for native
 * banners.
 */
class BannerAdScheduler(
    val canShowAd: () -> Boolean,
    val connectivity: NetworkMonitor?,
    val adSource: ConsentManager?,
    val lifecycle: Lifecycle,
) {
    var connectivityListener: ConnectivityCallback? = null
    var lifecycleObserver: BannerVisibilityObserver? = null
    var resumeHandler: ResumeHandler? = null
    // Set when banners should be shown but the lifecycle has not reached STARTED yet
    @JvmField
    var pendingShow = false

    /**
     * Loads the native banners when the network comes back, consent changes or the screen
     * resumes; only the first call registers.
     */
    fun attach(banners: List<NativeAdsView>) {
        if (connectivityListener != null || lifecycleObserver != null) return
        lifecycleObserver = BannerVisibilityObserver(this, banners)
        lifecycle.addObserver(lifecycleObserver!!)
        connectivityListener = ConnectivityCallback(this, banners)
        connectivity?.addListener(connectivityListener)
        resumeHandler = ResumeHandler(this, banners)
        adSource?.addConsentListener(resumeHandler!!)
    }

    /** Stops observing the lifecycle, the network and consent. */
    fun onDestroy() {
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
        connectivity?.removeListener(connectivityListener)
        resumeHandler?.let { adSource?.consentListeners?.remove(it) }
        lifecycleObserver = null
        connectivityListener = null
        resumeHandler = null
    }

    companion object{
        @JvmStatic
        fun showBanners(banners: List<NativeAdsView>){
            banners.forEach{ banner ->
                if(!banner.isLoading && !banner.isLoaded){
                    banner.loadAd()
                }
            }
        }
    }
}
