/*
 * Ad event listener that sets the top ad row's visibility opposite to the reported result.
 */
package app.waterfall.listeners

import android.view.View
import android.widget.LinearLayout
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class TopAdVisibilityListener(
    private val waterfall: WaterfallFragment
) : AdEventData {
    override fun onResult(visible: Boolean) {
        // A result of true sets llTopAdView to GONE, and false makes it VISIBLE.
        waterfall.requireView()
            .findViewById<LinearLayout>(R.id.llTopAdView)
            .visibility = if (visible) View.GONE else View.VISIBLE
    }
}
