/*
 * When the ad is dismissed, the activity finishes with RESULT_OK and the feature under the extra
 * key "extrasFeature", so the caller receives the chosen feature.
 */
package seldalio

import android.app.Activity
import android.content.Intent
import features.Feature as FeatureData
import timewarp.scan.video.timewarpscan.ui.feature.scan.features.ScanFeaturesActivity

class FeatureResultAction(private val activity: ScanFeaturesActivity, private val feature: FeatureData) : app.splash.AdCallback {
    override fun onAdDismissed() {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extrasFeature", feature))
        activity.finish()
    }
}
