/*
 * Keeps the two tab buttons in step with the pager: page 0 selects Trending, page 1 selects
 * Gallery, and any other page selects neither.
 */
package home

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

class PageChangeCallback(private val fragment: HomeFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.requireView().findViewById<LinearLayout>(R.id.buttonTrending).isSelected = position == 0
        fragment.requireView().findViewById<LinearLayout>(R.id.buttonGallery).isSelected = position == 1
    }
}
