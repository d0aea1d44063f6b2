/*
 * Turns an ad result flag into the visibility of one layout on the settings screen: true hides it
 * with GONE, so it takes no space, and false shows it.
 */
package actions

import android.view.View
import android.widget.LinearLayout
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.settings.SettingsFragment

/**
 * Settings' collapsible banner result: while the banner shows, the native ad's container is
 * hidden; when it fails, the container is shown.
 */
class CollapsibleCallback(private val fragment: SettingsFragment) : AdEventData {
    override fun onResult(success: Boolean) {
        // The fragment must still have its view when the result arrives, because requireView
        // throws when there is none.
        fragment.requireView().findViewById<LinearLayout>(R.id.llBannerMainNative).visibility =
            if (success) View.GONE else View.VISIBLE
    }
}
