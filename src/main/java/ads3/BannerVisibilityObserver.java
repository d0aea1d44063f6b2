/*
 * Defers showing the captured ad list until the host lifecycle resumes. When ON_RESUME arrives
 * while the scheduler's pendingShow flag is set, it clears the flag and hands the list to
 * BannerAdScheduler.showBanners.
 */
package ads3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class BannerVisibilityObserver implements LifecycleEventObserver {
    public final BannerAdScheduler this$0;
    public final List $nativeAdList;

    public BannerVisibilityObserver(BannerAdScheduler bannerAdScheduler, List list) {
        this.this$0 = bannerAdScheduler;
        this.$nativeAdList = list;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        BannerAdScheduler this$0 = this.this$0;
        List $nativeAdList = this.$nativeAdList;
        // Other events, or a resume with no pending request, are ignored. Resetting the flag first
        // keeps later resumes from repeating the show unless the scheduler sets it again.
        if (event == Lifecycle.Event.ON_RESUME && this$0.pendingShow) {
            this$0.pendingShow = false;
            BannerAdScheduler.showBanners($nativeAdList);
        }
    }
}
