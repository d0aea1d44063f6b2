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
    var pendingShow = false

    companion object{
        fun showBanners(banners: List<NativeAdsView>){
            banners.forEach{ banner ->
                if(!banner.isLoading && !banner.isLoaded){
                    banner.loadAd()
                }
            }
        }
    }
}
