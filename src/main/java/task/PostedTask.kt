/*
 * Runs the scan screen's frame callback with a bitmap, so a worker thread can post the result.
 */
package task

import android.graphics.Bitmap
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment

/**
 * Hands a result made off the main thread to its screen on the main thread; kind 1: the frame
 * grabbed from the scan screen's camera view (null when the grab failed).
 */
class PostedTask(private val target: Any, private val value: Any?, private val kind: Int) : Runnable {
    /**
     * The target must be a ScanFragment and the value a Bitmap or null, or the casts throw.
     */
    override fun run() {
        (target as ScanFragment).onFrameCaptured(value as Bitmap?)
    }
}
