/*
 * Any click scrolls Home's pager to the folder page, the same target an OpenFolder event uses.
 */
package home

import android.view.View
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment.Companion.scrollToPage
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeTab

/** Home's gallery tab button: shows the folder page. */
class GalleryClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.scrollToPage(HomeTab.FOLDER)
}
