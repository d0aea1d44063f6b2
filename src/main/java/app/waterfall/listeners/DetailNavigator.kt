/*
 * Sheet listener that, when asked for detail, navigates from the waterfall fragment along the
 * toDetailTrending action with the transition data and ads switched off.
 */
package app.waterfall.listeners

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import navigation.navigateSafe
import app.ui.SheetEntryPoint
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class DetailNavigator(
    private val waterfall: WaterfallFragment
) : SheetEntryPoint.Listener {
    /**
     * The extras keys are plain strings, so the destination must read exactly
     * "extrasTransitionData" and "extrasShowAds".
     */
    override fun navigateToDetail(transitionData: Int) {
        waterfall.findNavController().navigateSafe(
            R.id.toDetailTrending,
            bundleOf(
                "extrasTransitionData" to transitionData,
                "extrasShowAds" to false
            )
        )
    }
}
