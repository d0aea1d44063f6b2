/*
 * Reacts to an ad load result by toggling the banner container in the home fragment's view: hidden
 * when loaded is true, shown when it is false.
 */
package home

import android.view.View
import android.widget.LinearLayout
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

class BannerAdVisibilityListener(private val fragment: HomeFragment) : AdEventData {
    override fun onResult(loaded: Boolean) {
        fragment.requireView().findViewById<LinearLayout>(
                R.id.llBannerMainAdView)
                .visibility = if (loaded) View.GONE else View.VISIBLE
    }
}
