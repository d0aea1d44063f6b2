/*
 * Callback that only asks the fragment to show its exit confirmation dialog.
 */
package app.waterfall.listeners

import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class WaterfallRetryAction(
    private val waterfall: WaterfallFragment
) : () -> Unit {
    override fun invoke() {
        waterfall.showExitConfirmDialog()
    }
}
