package home

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

/**
 * Home's bottom bar follows the ad-error state: shown, or INVISIBLE so its space stays. The same
 * body is app.editor.observers2.NavVisibilityObserver's Home kind, which builds only with the
 * editor; point HomeFragment back at it then and drop this class.
 */
class BottomBarVisibilityObserver(private val home: HomeFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        home.requireView().findViewById<Group>(R.id.groupBottomBar).visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
