/*
 * When an ad is dismissed, calls start on the DetailTrendingFragment.
 */
package app.trending.play

import app.splash.AdCallback
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment

class TrendingPlayAction(private val fragment: DetailTrendingFragment) : AdCallback {
    override fun onAdDismissed() {
        fragment.start()
    }
}
