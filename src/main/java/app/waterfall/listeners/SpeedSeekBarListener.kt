/*
 * Seek bar listener that, on user changes only, stores the progress as the recorder's zoomProgress
 * and applies it to the camera through ZoomAction.
 */
package app.waterfall.listeners

import android.widget.SeekBar
import camera.ZoomAction
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

class SpeedSeekBarListener(
    private val waterfall: WaterfallFragment
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            waterfall.recorder?.let { recorder ->
                recorder.zoomProgress = progress
                // With no recorder nothing happens. With a recorder but no camera, zoomProgress is
                // still saved, and the return leaves onProgressChanged before any zoom is applied.
                ZoomAction(progress).invoke(recorder.camera ?: return)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
