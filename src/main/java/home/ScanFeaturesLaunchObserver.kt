package home

import android.content.Intent
import androidx.lifecycle.Observer
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.scan.features.ScanFeaturesActivity

/**
 * Home's ad-loaded observer: whatever value arrives, the scan feature picker opens for a result.
 * The same body is app.editor.observers2.FragmentResultObserver's Home kind, which builds only with
 * the editor; point HomeFragment back at it then and drop this class.
 */
class ScanFeaturesLaunchObserver(private val home: HomeFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        home.activityResultLauncher.launch(Intent(home.requireContext(), ScanFeaturesActivity::class.java))
    }
}
