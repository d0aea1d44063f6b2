/*
 * Watches the lifecycle, the network monitor and consent changes, and requests ads for the given
 * banners when conditions allow. observeBanners builds and registers all three callbacks, and
 * onDestroy unregisters them and clears the fields. Both callbacks request ads only while the
 * lifecycle is at least STARTED; otherwise they set pendingShow, the state shared with the
 * lifecycle observer. Call onDestroy before observeBanners can register again.
 */
package ads3

import androidx.lifecycle.Lifecycle
import app.banner.BannerAdsView
import app.consent.ConsentManager
import app.consent.NetworkMonitor

class BannerAdController(
    val canShowAd: () -> Boolean,
    val connectivity: NetworkMonitor?,
    val adSource: ConsentManager?,
    val lifecycle: Lifecycle,
) {
    var connectivityListener: NetworkMonitor.NetworkStateListener? = null
    var lifecycleObserver: BannerLifecycleObserver? = null
    var resumeHandler: ((Boolean) -> Unit)? = null
    // Set when banners should be shown but the lifecycle has not reached STARTED yet
    @JvmField
    var pendingShow = false

    fun observeBanners(bannerAdList: List<BannerAdsView>){
        // Either field being set means callbacks are already registered, so repeat calls are
        // no-ops until onDestroy nulls them.
        if(connectivityListener!=null){
            return
        }
        if(lifecycleObserver!=null) {
            return
        }
        lifecycleObserver = BannerLifecycleObserver(this,bannerAdList)
        lifecycle.addObserver(lifecycleObserver!!)

        connectivityListener = object: NetworkMonitor.NetworkStateListener {
            override fun onNetworkChanged(isConnected: Boolean) {
                // A null adSource or undecided consent passes; only an explicit false blocks.
                if(isConnected && canShowAd() &&
                    ( adSource?.isConsentGiven != false)
                    ){
                    if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        showBanners(bannerAdList)
                    }else{
                        // Defers the request instead of loading ads on a stopped screen.
                        pendingShow = true
                    }
                }
            }
        }
        connectivity?.addListener(connectivityListener!!)
        resumeHandler = { isResume ->
            if(connectivity?.connected == true && canShowAd() && isResume) {
                if(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    showBanners(bannerAdList)
                }else{
                    pendingShow = true
                }
            }
        }
        adSource?.addConsentListener(resumeHandler!!)
    }

    /** Stops observing the lifecycle, the network and consent. */
    fun onDestroy() {
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
        connectivity?.removeListener(connectivityListener)
        // Removes straight from consentListeners, the list addConsentListener filled.
        resumeHandler?.let { adSource?.consentListeners?.remove(it) }
        lifecycleObserver = null
        connectivityListener = null
        resumeHandler = null
    }

    companion object{
        @JvmStatic
        fun showBanners(banners: List<BannerAdsView>){
            banners.forEach{ banner ->
                if(!banner.loading && !banner.adShown){
                    banner.requestAd(true)
                }
            }
        }
    }
}
