/*
 * Finishes Home's view set-up with two coroutines in the view lifecycle scope. One applies the
 * bottom bar visibility flow to the groupBottomBar group. The other drains the view model's events
 * and scrolls to the folder page on OpenFolder.
 */
package helper

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment.Companion.scrollToPage
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeTab
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel

/**
 * The rest of Home's view set-up: the bottom bar follows the view model's visibility (hidden while
 * the gallery's action mode covers it), and an OpenFolder event shows the folder page.
 */
object ViewCreatedHelper {
    fun onViewCreated(fragment: HomeFragment) {
        val owner = fragment.viewLifecycleOwner
        owner.lifecycleScope.launch {
            // collect suspends for the view's whole lifetime, so it needs its own launch; the
            // events loop would never start after it in the same coroutine.
            fragment.viewModel.isBottomBarVisible.collect {
                fragment.requireView().findViewById<Group>(R.id.groupBottomBar).visibility =
                    if (it) View.VISIBLE else View.GONE
            }
        }
        // From start, after the pager's saved page is restored (a Home popped back to keeps the event's page),
        // and once Home's view is laid out: a smooth scroll on a pager with no laid-out page stops unmoved.
        owner.lifecycleScope.launchWhenStarted {
            for (event in fragment.viewModel.events) {
                // doOnLayout runs at once when the view is already laid out, and otherwise after
                // its next layout.
                if (event is HomeViewModel.OpenFolder) fragment.requireView().doOnLayout { fragment.scrollToPage(HomeTab.FOLDER) }
            }
        }
    }
}
