/*
 * Builds the fragment's camera helper from its context, view lifecycle owner and camera view,
 * stores it in recorder, then passes it to WaterfallCameraSetup for configuration.
 */
package app.waterfall.listeners

import camera.WaterfallCameraHelper
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment
import ji.waterfall.view.WaterfallCameraView

class WaterfallCameraInit(
    private val waterfall: WaterfallFragment
) : () -> Unit {
    override fun invoke() {
        // Each call replaces any earlier recorder. The fragment's view must exist, since
        // requireView and viewLifecycleOwner throw without one.
        waterfall.recorder = WaterfallCameraHelper(
            waterfall.requireContext(),
            waterfall.viewLifecycleOwner,
            waterfall.requireView()
                .findViewById<WaterfallCameraView>(
                    R.id.waterfallCameraView
                )
        )
        // let runs the setup only if recorder is non-null when it is read back.
        waterfall.recorder?.let(
            block = WaterfallCameraSetup(
                waterfall = waterfall
            )
        )
    }
}
