/*
 * Observer that shows the entry sheet through the fragment's child fragment manager when true
 * arrives, with a DetailNavigator as its listener.
 */
package app.waterfall.listeners

import app.ui.SheetEntryPoint
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class ShowDialogObserver(
    private val waterfall: WaterfallFragment
) : (Any?) -> Unit {
    override fun invoke(show: Any?) {
        // The unchecked cast throws on null or on any non-Boolean value; false does nothing.
        if (show as Boolean) {
            SheetEntryPoint().apply {
                listener = DetailNavigator(waterfall = waterfall)
            }.showIfNotShown(waterfall.childFragmentManager)
        }
    }
}
