/*
 * Maps ad loading events to the activity's loading view, inverted: the view is hidden while
 * isLoading is true and shown otherwise.
 */
package seldalio

import androidx.core.view.isVisible
import app.splash.AdEventData
import timewarp.scan.video.timewarpscan.ui.feature.scan.features.ScanFeaturesActivity

class LoadingVisibilityListener(private val activity: ScanFeaturesActivity) :
    AdEventData {

    override fun onResult(isLoading: Boolean) {
        activity.binding.loadingView.isVisible = !isLoading
    }
}
