/*
 * Ad event callback that removes the permission screen's ad container from the layout with GONE
 * once the ad is clicked.
 */
package app.permission

import android.view.View
import app.splash.AdEventInfo
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity

class HideAdOnClickListener(private val activity: PermissionActivity)

    : AdEventInfo {

    override fun onAdClicked() {

        activity.binding.adContainer.visibility = View.GONE

    }

}
