package home

import androidx.viewpager2.widget.ViewPager2
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment.Companion.scrollToPage
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeTab

class BackPressLambda(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        // Off the first page, back shows Trending (R8's HomeTab 1) instead of finishing. Only on page 0 does it
        // close the activity.
        if (fragment.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem != 0) {
            fragment.scrollToPage(HomeTab.TRENDING)
            return
        }
        // Finishes the whole host activity, not just this fragment.
        fragment.requireActivity().finish()
    }
}
