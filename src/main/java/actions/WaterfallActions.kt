/*
 * Click and completion handlers for the waterfall scan screen, each holding the fragment and
 * working through its scanViewModel, recorder and captureJob. The capture listener either starts
 * the capture at once or launches a countdown flow in the view's lifecycle scope and stores its
 * job in captureJob. The finish action cancels that job and hands the rendered frame to the
 * preview.
 */
package actions

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import app.waterfall.listeners.CountdownTimerCallback
import android.view.View
import com.google.gson.internal.b_2
import com.google.gson.internal.e_2
import direction.Orientation
import kotlinx.coroutines.flow.launchIn
import model.ScanState
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * The capture button of the waterfall screen: a capture starts at once, or after the chosen
 * countdown (its seconds shown on the timer card).
 */
class CaptureClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val seconds = fragment.scanViewModel.timer
        // A click during an active scan is ignored, so a running capture is never started a second
        // time.
        if (fragment.scanViewModel.scanState.value == ScanState.SCANNING) return
        // A timer of zero or less means no countdown, so the capture starts on the spot.
        if (seconds <= 0) return fragment.startCapture()
        // The seconds become the countdown length in milliseconds: for example, 3 s gives 3000 ms,
        // ticked every 1000 ms.
        val deadline = seconds * 1000L
        b_2.i(fragment.requireView().findViewById<CardView>(R.id.cardTimer), false)
        b_2.i(fragment.requireView().findViewById<TextView>(R.id.tvTimer), false)
        // The previous job is cancelled first, so repeated taps never leave two countdowns
        // running.
        fragment.captureJob?.cancel()
        // Because the job is launched in viewLifecycleOwner's scope, the countdown is cancelled
        // when the fragment's view is destroyed.
        fragment.captureJob = e_2.c(deadline, 1000L, CountdownTimerCallback(fragment, deadline))
            .launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }
}

/**
 * The direction buttons of the waterfall screen (kind 0: horizontal, 1: vertical).
 */
class OrientationClickListener(private val fragment: WaterfallFragment, private val kind: Int) : View.OnClickListener {
    /**
     * Any kind other than 0 selects vertical.
     */
    override fun onClick(view: View) =
        fragment.setOrientation(if (kind == 0) Orientation.HORIZONTAL else Orientation.VERTICAL)
}

/**
 * Runs when a video scan has finished: the screen goes back to idle and the capture to the
 * preview.
 */
class RecordingFinishedAction(private val fragment: WaterfallFragment) : Runnable {
    override fun run() {
        // The countdown job is cancelled first, so no countdown keeps ticking once the scan has
        // finished.
        fragment.captureJob?.cancel()
        // With no recorder there is no frame to render, so the preview is not opened.
        val recorder = fragment.recorder ?: return
        fragment.navigateToPreview(recorder.renderFrame(recorder.containerBitmap))
    }
}
