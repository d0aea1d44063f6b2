/*
 * Maps the selected tab to a nested destination: position 1 gives the manual screen, and any other
 * position, or a null tab, gives the relative one.
 */
package observers

import com.albevio.piceditor.photoeffect.ui.editor.feature.common.position.PositionFragment
import com.albevio.piceditor.photoeffect.view.ITabLayout
import com.google.android.material.tabs.TabLayout
import nav.NavigationUtils
import timewarp.scan.video.timewarpscan.R

/**
 * The position screen's tabs: the first shows the relative alignment screen, the second the manual moves, in the
 * screen's nested nav host (the one shown is replaced, so back leaves the position screen).
 */
class TabObserver(private val fragment: PositionFragment) : ITabLayout.TabSelectionAdapter() {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val destination = if (tab?.position == 1) R.id.positionManualFragment else R.id.positionRelativeFragment
        val navController = NavigationUtils.findNavController(fragment, R.id.positionHost)
        // Reselecting the destination already shown does nothing, so its screen is not rebuilt.
        if (navController.currentDestination?.id == destination) return
        // Popping before navigating keeps one tab screen on the nested stack. Going from relative
        // to manual leaves only manual.
        navController.popBackStack()
        navController.navigate(destination)
    }
}
