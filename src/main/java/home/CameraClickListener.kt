/*
 * Ignores the click while the fragment is detached. Otherwise it hands PermissionCallback to the
 * interstitial call, which asks for the permissions when it calls back.
 */
package home

import android.view.View
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

/** Home's camera button: shows the home interstitial, then asks for the scan permissions. */
class CameraClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        fragment.interstitialAdManager.showInterstitial(activity, true, PermissionCallback(fragment))
    }
}
