/*
 * Toggles the waterfall recorder's torch and mirrors the new state in the button's activated flag.
 * While there is no recorder, the click is ignored.
 */
package flash

import android.view.View
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The flash button: switches the camera's torch; the button shows its state.
 */
class FlashClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val recorder = fragment.recorder ?: return
        recorder.toggleFlash()
        view.isActivated = recorder.isFlashOn
    }
}
