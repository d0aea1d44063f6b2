/*
 * Consent callback for BannerAdScheduler: loads banners now when STARTED, else sets pendingShow.
 */
package ads3

import androidx.lifecycle.Lifecycle
import app.banner.NativeAdsView

class ResumeHandler(private val owner: BannerAdScheduler,
                    private val banners: List<NativeAdsView>) : (Boolean) -> Unit {
    override fun invoke(isResume: Boolean) {
        // All three must hold; a null monitor fails.
        if(owner.connectivity?.connected == true && owner.canShowAd() && isResume) {
            if(owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                BannerAdScheduler.showBanners(banners)
            }else{
                owner.pendingShow = true
            }
        }
    }
}
