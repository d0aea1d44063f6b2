/*
 * Maps the stored index to a HomeTab by declaration order at click time. An index outside that
 * range throws ArrayIndexOutOfBoundsException when clicked.
 */
package home

import android.view.View
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment.Companion.scrollToPage
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeTab

/** Home's trending tab button: shows the page of the given index (HomeTab order). */
class TrendingClickListener(private val fragment: HomeFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.scrollToPage(HomeTab.values()[index])
}
