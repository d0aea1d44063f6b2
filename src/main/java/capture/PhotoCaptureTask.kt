/*
 * Copies the current direction and line speed onto the recorder, then starts a scan. When there is
 * no recorder, nothing happens.
 */
package capture

import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * Runs a photo scan on the screen's camera with the screen's direction and line speed; when the
 * line has crossed the frame, the scanned image goes to the preview.
 */
class PhotoCaptureTask(private val fragment: WaterfallFragment, private val kind: Int) : Runnable {
    override fun run() {
        val recorder = fragment.recorder ?: return
        val viewModel = fragment.scanViewModel
        recorder.direction = viewModel.scanDirection.value
        recorder.lineDuration = viewModel.lineSpeed.toLong()
        recorder.startScan {
            // renderFrame returns containerBitmap itself when given it, so the preview gets the
            // scanned image without a copy.
            fragment.navigateToPreview(recorder.renderFrame(recorder.containerBitmap))
        }
    }
}
