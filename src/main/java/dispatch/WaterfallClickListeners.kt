package dispatch

import android.view.View
import actions.RecordingFinishedAction
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The stop button of a video scan: ends the scan where the line is and hands it on.
 */
class PlayClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val recorder = fragment.recorder ?: return
        if (!recorder.recording) return
        recorder.recording = false
        recorder.encoder?.run { stopRequested = true; finish() }
        RecordingFinishedAction(fragment).run()
    }
}

/**
 * A countdown choice ([seconds] before the capture starts); it closes the timer panel.
 */
class Timer10ClickListener(private val fragment: WaterfallFragment, private val seconds: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.scanViewModel.timer = seconds
        fragment.findViewCached<View>(R.id.buttonTimer).isActivated = seconds > 0
        fragment.showMoreOption()
    }
}
