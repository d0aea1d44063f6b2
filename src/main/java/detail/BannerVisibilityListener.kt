/*
 * Hides the detail screen's native banner container when the ad event result is true and shows it
 * when the result is false.
 */
package detail

import android.view.View
import android.widget.LinearLayout
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.folder.detail.ItemDetailFragment

class BannerVisibilityListener(
    private val fragment: ItemDetailFragment
) : AdEventData {

    override fun onResult(newValue: Boolean) {
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        fragment.requireView()
            .findViewById<LinearLayout>(R.id.llBannerMainNative)
            .visibility = if (newValue) View.GONE else View.VISIBLE
    }

}
