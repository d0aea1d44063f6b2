/*
 * Reacts to an ad visibility result by making the top ad container invisible or visible.
 */
package app.trending.play

import android.view.View
import android.widget.LinearLayout
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingFragment

class TopAdVisibilityListener(private val fragment: DetailTrendingFragment) : AdEventData {
    override fun onResult(isHidden: Boolean) {
        fragment.requireView().findViewById<LinearLayout>(R.id.llTopAdView).apply {
            // INVISIBLE, unlike GONE, keeps the container's space in the layout, so the content
            // below does not shift.
            visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
        }
    }
}
