/*
 * Hides the native banner container when the ad event reports true and shows it otherwise; the
 * fragment's view must already exist when this is called.
 */
package app.preview

import android.view.View
import android.widget.LinearLayout
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment

class BannerVisibilityListener(
    val fragment: PreviewFragment
) : AdEventData {
    override fun onResult(isVisible: kotlin.Boolean) {
        fragment.requireView().findViewById<LinearLayout>(
            R.id.llBannerMainNative
        ).visibility = if (isVisible) View.GONE else View.VISIBLE
    }
}
