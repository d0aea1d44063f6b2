/*
 * Reacts to an ad result by making the SaveFragment's native banner container invisible or
 * visible.
 */
package app.save

import android.view.View
import android.widget.LinearLayout
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment

class BannerVisibilityListener(
    private val fragment: SaveFragment
) : AdEventData {

    override fun onResult(hidden: Boolean) {
        val toBo = fragment.findViewCached(R.id.llBannerMainNative) as LinearLayout
        // INVISIBLE, unlike GONE, keeps the container's space, so the layout does not shift.
        toBo.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

}
