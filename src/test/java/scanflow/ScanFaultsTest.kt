/*
 * Runs the scan's failure paths against real fragments from the navigation graph with native
 * graphics, plus one FileStorage check on the app's context. Scan files are named from the clock,
 * so the naming test loops until two names collide. The recorder tests feed synthetic FrameSource
 * frames to the waterfall recorder's analyzer, and the timer test steps the paused main looper's
 * clock. The camera test pops the scan screen before ProcessCameraProvider's future completes.
 */
package scanflow

import android.os.Looper
import android.view.View
import app.dialog2.ConfirmDialog
import app.storage2.FileStorage
import java.time.Duration
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import features.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.camera.FrameSource
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment
import timewarp.scan.video.timewarpscan.ui.feature.scan.waterfall.WaterfallFragment

/**
 * Faults on the scan's paths: a taken scan name is not reused, a direction change drops the
 * lines scanned the old way, the countdown starts the capture only when it runs out, leaving the
 * camera scan before its camera answers does not crash, and the exit dialog's confirm button leaves the scan.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanFaultsTest {

    @Test
    fun takenScanNamesGetASuffixAndEmptyFilesAreReused() {
        val storage = FileStorage(RuntimeEnvironment.getApplication())
        assertEquals("Documents/TimeWarpScanner/", storage.getScanDirectoryPath())
        // names are made from the clock: try until two land in the same millisecond
        repeat(1000) {
            val first = storage.createScanFile("jpg")
            assertTrue(first.name, Regex("scan_\\d+(_\\d+)?\\.jpg").matches(first.name))
            // Content makes the file count as taken for the next call.
            first.writeText("x")
            val second = storage.createScanFile("jpg")
            if (second.name.startsWith(first.nameWithoutExtension)) {
                // Example: if first is scan_X.jpg, the taken name makes the second scan_X_1.jpg.
                assertEquals(first.nameWithoutExtension + "_1.jpg", second.name)
                // an empty file is not a taken name
                second.createNewFile()
                val third = storage.createScanFile("jpg")
                // Checked only while still in the same millisecond; a later clock gives a new base
                // name instead.
                if (third.name.startsWith(first.nameWithoutExtension)) assertEquals(second.name, third.name)
                return
            }
        }
        // Reached only if none of the 1000 pairs collided.
        throw AssertionError("no two names in the same millisecond")
    }

    @Test
    fun changingDirectionDropsTheLinesScannedTheOldWay() {
        val fragment = current(openGraph(R.id.waterfallFragment)) as WaterfallFragment
        fragment.find<View>(R.id.tvHorizontal).performClick()
        fragment.find<View>(R.id.buttonCapture).performClick()
        idle { fragment.recorder?.recording == true }
        val recorder = fragment.recorder!!
        val source = FrameSource(40, 40)
        // Sixty frames of 40 by 40 pixels fill capturedLines while the recorder runs in the
        // horizontal direction.
        source.feed(recorder.analyzer, 60)
        assertTrue(recorder.capturedLines.isNotEmpty())
        // Direction 0 is horizontal and 1 is vertical, matching the two buttons tapped.
        assertEquals(0, recorder.direction)
        fragment.find<View>(R.id.tvVertical).performClick()
        assertEquals(1, recorder.direction)
        assertTrue(recorder.capturedLines.isEmpty())
        assertTrue(fragment.find<View>(R.id.tvVertical).isSelected)
        assertFalse(fragment.find<View>(R.id.tvHorizontal).isSelected)
    }

    @Test
    fun countdownStartsTheCaptureWhenItRunsOut() {
        val fragment = current(openGraph(R.id.waterfallFragment)) as WaterfallFragment
        fragment.find<View>(R.id.buttonTimer).performClick()
        fragment.find<View>(R.id.buttonTimer3).performClick()
        // Choosing the 3 s option stores 3 in the scan view model's timer.
        assertEquals(3, fragment.scanViewModel.timer)
        fragment.find<View>(R.id.buttonCapture).performClick()
        // idle runs only what is due now without moving the clock, so the countdown card shows and
        // the capture has not begun.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.find<View>(R.id.cardTimer).visibility)
        // At 2.5 s the countdown is still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertFalse(fragment.recorder!!.recording)
        // At 3.5 s, past the 3 s mark, the capture has started and the card is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(fragment.recorder!!.recording)
        assertEquals(View.GONE, fragment.find<View>(R.id.cardTimer).visibility)
    }

    @Test
    fun leavingTheCameraScanBeforeTheCameraAnswersDoesNotCrash() {
        val host = openGraph(R.id.previewFragment)
        host.navController.navigate(R.id.toScan, bundleOf("extrasFeature" to Feature.SCAN))
        // Runs the navigation synchronously without idling the looper, so the camera provider's
        // answer stays queued.
        host.childFragmentManager.executePendingTransactions()
        val scan = current(host) as ScanFragment
        host.navController.popBackStack()
        // The pop also runs at once, destroying the scan's view while the camera request is still
        // pending.
        host.childFragmentManager.executePendingTransactions()
        assertNull(scan.view)
        // the camera answers after the screen's view is gone: its listener (queued before this one) does nothing
        val app = RuntimeEnvironment.getApplication()
        var answered = false
        ProcessCameraProvider.getInstance(app).addListener({ answered = true }, ContextCompat.getMainExecutor(app))
        idle { answered }
        assertTrue(current(host) is PreviewFragment)
    }

    @Test
    fun theExitDialogsConfirmButtonLeavesTheScan() {
        val host = openGraph(R.id.previewFragment)
        // Reaches the waterfall scan with the preview below it, which the final condition expects
        // to return to.
        host.navController.navigate(R.id.toScanWaterfall)
        idle { (current(host) as? WaterfallFragment)?.view != null }
        val fragment = current(host) as WaterfallFragment
        fragment.showExitConfirmDialog()
        idle { fragment.childFragmentManager.fragments.any { it is ConfirmDialog && it.view != null } }
        // the positive button runs the listener's onClose (ScanOptionOneClickListener's dialog kind), where the exit is
        fragment.childFragmentManager.fragments.first { it is ConfirmDialog }.requireView().findViewById<View>(R.id.buttonConfirm).performClick()
        idle { current(host) is PreviewFragment }
    }
}
