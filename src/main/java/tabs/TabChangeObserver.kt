/*
 * Moves Home's pager to the page that a tab request names, with or without the slide animation the
 * request carries.
 */
package tabs

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeViewModel

/** Home's tab requests (kind 2): shows the requested page, animated or not as the request says. */
class TabChangeObserver(private val fragment: HomeFragment, private val kind: Int) :
    Observer<HomeViewModel.ChangeTabConfig> {
    override fun onChanged(value: HomeViewModel.ChangeTabConfig) {
        // The tab's ordinal is used as the page index, so HomeTab's order must match the pager's.
        // requireView throws if the view is gone when a request arrives.
        fragment.requireView().findViewById<ViewPager2>(R.id.viewPager)
            .setCurrentItem(value.tab.ordinal, value.isRunAnimation)
    }
}
