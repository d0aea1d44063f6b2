/*
 * When a trending item is long-pressed, asks the fragment's ad manager to show its interstitial. A
 * callback then opens the detail screen with the pressed position once the ad is dismissed. The
 * bundle keys "extrasTransitionData" and "extrasShowAds" are the ones DetailTrendingFragment reads
 * into its view model.
 */
package timewarp.scan.video.timewarpscan.ui.feature.trending

import android.view.View
import adapter2.ItemAdapter
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.splash.AdCallback
import app.adapter.listener.ItemLongClickListener
import navigation.navigateSafe as safeNavigate
import remoteconfig.RemoteFlags
import timewarp.scan.video.timewarpscan.R

class TrendingItemClickListener(private val fragment: TrendingFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // If the fragment has no activity, the elvis return exits with false before any ad or
        // navigation; the second argument is the negated "use_native_inter" flag.
        fragment.adManager.showInterstitial(
            fragment.activity ?: return false,
            !RemoteFlags.isEnabled("use_native_inter"),
            TrendingItemClickListener.NavigateToDetailCallback(fragment, position)
        )
        return false
    }
    private class NavigateToDetailCallback(
        private val fragment: TrendingFragment,
        private val position: Int
    ) : AdCallback {
        override fun onAdDismissed() {
            // Navigation happens only from onAdDismissed, so the detail screen opens only when the
            // ad manager reports a dismissal.
            fragment.findNavController().safeNavigate(
                R.id.toDetailTrending, bundleOf(
                    "extrasTransitionData" to position, "extrasShowAds" to true
                )
            )
        }
    }
}
