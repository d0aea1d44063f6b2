/*
 * When the ad reports it was dismissed, navigates back from the SaveFragment through
 * NavigationHelper.
 */
package app.save

import navigation.NavigationHelper
import app.splash.AdCallback
import timewarp.scan.video.timewarpscan.ui.feature.save.SaveFragment

class CloseListener(
    private val fragment: SaveFragment
) : AdCallback {

    override fun onAdDismissed() {
        NavigationHelper.navigateBack(fragment)
    }

}
