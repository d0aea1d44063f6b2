/*
 * When an ad is dismissed, navigates back from the DetailTrendingFragment, closing the trending
 * screen after the ad.
 */
package app.trending.play

import navigation.navigateBack
import app.splash.AdCallback
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment

class TrendingCloseAction(private val fragment: DetailTrendingFragment) : AdCallback {
    override fun onAdDismissed() {
        fragment.navigateBack()
    }
}
