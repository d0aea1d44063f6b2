/*
 * Defers showing banners until the host lifecycle resumes. When ON_RESUME arrives while the
 * controller's pendingShow flag is set, it clears the flag and passes the captured list to
 * BannerAdController.showBanners.
 */
package ads3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class BannerLifecycleObserver implements LifecycleEventObserver {
    public final BannerAdController this$0;
    public final List $bannerAdList;

    public BannerLifecycleObserver(BannerAdController bannerAdController, List list) {
        this.this$0 = bannerAdController;
        this.$bannerAdList = list;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        BannerAdController this$0 = this.this$0;
        List $bannerAdList = this.$bannerAdList;
        // Other events, or a resume with no pending request, do nothing. Clearing the flag before
        // showing means later resumes skip the list until pendingShow is set again.
        if (event == Lifecycle.Event.ON_RESUME && this$0.pendingShow) {
            this$0.pendingShow = false;
            BannerAdController.showBanners($bannerAdList);
        }
    }
}
