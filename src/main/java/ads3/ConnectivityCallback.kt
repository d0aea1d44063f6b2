/*
 * Network listener for BannerAdScheduler: when the connection returns, it loads the native
 * banners, or sets pendingShow while the lifecycle is below STARTED.
 */
package ads3

import androidx.lifecycle.Lifecycle
import app.banner.NativeAdsView
import app.consent.NetworkMonitor

class ConnectivityCallback(private val scheduler: BannerAdScheduler,
                           private val banners: List<NativeAdsView>): NetworkMonitor.NetworkStateListener {
    override fun onNetworkChanged(isConnected: Boolean) {
        // Consent blocks only when explicitly false; a null adSource passes.
        if(isConnected && scheduler.canShowAd() &&
            ( scheduler.adSource?.isConsentGiven != false)
        ){
            if(scheduler.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                BannerAdScheduler.showBanners(banners)
            }else{
                scheduler.pendingShow = true
            }
        }
    }
}
