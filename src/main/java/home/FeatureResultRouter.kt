/*
 * Navigates from Home once the feature picker returns. Only RESULT_OK with a Feature under
 * "extrasFeature" goes on. The when covers every enum value, so each feature maps to exactly one
 * destination.
 */
package home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import features.Feature
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

/**
 * The feature picker's answer on Home: the two camera scans open the scan screen with the feature,
 * the waterfall its own screen; a cancel or no feature does nothing. The same body is
 * com.applovin.exoplayer2.callbacks.HomeFragmentCallbacks' result kind, which builds only with
 * Remote Config's internals; point HomeFragment back at it then and drop this class.
 */
class FeatureResultRouter(private val home: HomeFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK; cancels and other codes are dropped.
        if (result.resultCode != -1) return
        // A missing intent, a missing extra or a value of another type all end in return.
        when (val feature = result.data?.getSerializableExtra("extrasFeature") as? Feature ?: return) {
            Feature.SCAN, Feature.SCAN_EFFECT ->
                home.findNavController().navigate(R.id.toScan, bundleOf("extrasFeature" to feature))
            Feature.WATERFALL -> home.findNavController().navigate(R.id.toScanWaterfall, bundleOf())
        }
    }
}
