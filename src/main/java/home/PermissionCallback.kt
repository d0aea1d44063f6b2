package home

import app.splash.AdCallback
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.permission.PermissionActivity

class PermissionCallback(private val fragment: HomeFragment) : AdCallback {
    override fun onAdDismissed() {

        // Skipped when the fragment is not added to its host, so the permission screen is not
        // started for a dead host.
        if (fragment.isAdded) {

            // The value 2 is passed as the third argument to PermissionActivity.start.
            PermissionActivity.start(fragment,
                    ShowDialogLambda(fragment),
                    2)
        }
    }
}
