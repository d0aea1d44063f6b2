/*
 * Drives the scan screen through the nav graph by opening ScanFragment with a feature argument,
 * switching between photo and video and feeding generated frames to the fragment's analyzer before
 * tapping capture. The result the PreviewFragment received is read as the last value in its view
 * model's navController replay cache. The video test registers a MediaCodec encoder and removes it
 * in finally. The flash test adds a back camera to the camera manager before the screen opens, so
 * the camera2 pipeline has a device to drive.
 */
package scanflow

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.util.Size
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import features.Feature
import model.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import stubs.camera.FrameSource
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewFragment
import timewarp.scan.video.timewarpscan.ui.feature.scan.ScanFragment
import androidx.camera.view.PreviewView
import androidx.core.os.bundleOf

/**
 * The camera scan screen opened on a feature: photo / video kind, and a capture of the current
 * frame (from the stand-in frame source) going to the preview.
 */
@RunWith(RobolectricTestRunner::class)
class ScanScreenTest {

    @Test
    fun opensOnAFeatureAndCapturesTheCurrentFrame() {
        // The bundle key extrasFeature carries the feature to the screen, and the next lines read
        // it back as fragment.feature.
        val host = openGraph(R.id.scanFragment, bundleOf("extrasFeature" to Feature.SCAN_EFFECT))
        val fragment = current(host) as ScanFragment
        assertEquals(Feature.SCAN_EFFECT, fragment.feature)
        assertTrue(fragment.find<View>(R.id.previewView) is PreviewView)

        fragment.find<View>(R.id.buttonChangeVideo).performClick()
        assertEquals(MediaType.VIDEO, fragment.getViewModel().mediaType)
        assertEquals(fragment.getString(R.string.video), fragment.find<TextView>(R.id.buttonSelectedType).text.toString())
        fragment.find<View>(R.id.buttonChangePhoto).performClick()
        assertEquals(MediaType.PHOTO, fragment.getViewModel().mediaType)

        // no frame yet: a capture goes nowhere
        fragment.find<View>(R.id.buttonCapture).performClick()
        // idle { true } runs a single looper pass and returns, which is enough for any navigation
        // the empty capture might have posted.
        idle { true }
        assertTrue(current(host) is ScanFragment)

        val frames = FrameSource(64, 48)
        // Three frames, indices 0 to 2, reach the analyzer, so the capture below must show frame
        // 2's color: the latest frame, not the first.
        frames.feed(fragment.analyzer, 3)
        fragment.find<View>(R.id.buttonCapture).performClick()
        idle { current(host) is PreviewFragment }
        val preview = (current(host) as PreviewFragment).viewModel
        // replayCache.last() is the most recent value the flow emitted; both !! fail the test if
        // no capture or no bitmap arrived.
        val shown: Bitmap = preview.navController.replayCache.last()!!.bitmap!!
        assertEquals(64, shown.width)
        assertEquals(FrameSource.colorOf(2), shown.getPixel(10, 10))
    }

    @Test
    fun videoAfterAPhotoRecordsTheFramesBetweenTwoTaps() {
        // Robolectric's MediaCodec needs a codec: this one hands the YUV frames on as they come
        ShadowMediaCodec.addEncoder("video/avc", ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024) { input, output -> output.put(input) })
        // The encoder is cleared in finally so it never stays registered for the tests that
        // follow, even when an assertion fails.
        try {
            val host = openGraph(R.id.scanFragment, bundleOf("extrasFeature" to Feature.SCAN))
            val fragment = current(host) as ScanFragment
            val frames = FrameSource(40, 24)
            frames.feed(fragment.analyzer, 1)
            // a photo first, then back: the video gets a file of its own
            fragment.find<View>(R.id.buttonCapture).performClick()
            idle { current(host) is PreviewFragment }
            assertTrue((current(host) as PreviewFragment).viewModel.navController.replayCache.last()!!.tempFile.name.endsWith(".jpg"))
            // Popping back returns to the same ScanFragment instance with a new view, and the wait
            // below holds until that view exists again.
            host.navController.popBackStack()
            idle { fragment.view != null }
            fragment.find<View>(R.id.buttonChangeVideo).performClick()
            // The first tap starts recording and marks the capture button activated; the second
            // tap, after ten more frames, stops it and opens the preview.
            fragment.find<View>(R.id.buttonCapture).performClick()
            assertTrue(fragment.find<View>(R.id.buttonCapture).isActivated)
            frames.feed(fragment.analyzer, 10)
            fragment.find<View>(R.id.buttonCapture).performClick()
            idle { current(host) is PreviewFragment }
            val capture = (current(host) as PreviewFragment).viewModel.navController.replayCache.last()!!
            assertEquals(scan.MediaType.ANIMATION, capture.typeScan)
            assertTrue(capture.tempFile.name.endsWith(".mp4"))
            assertTrue(capture.tempFile.length() > 0)
        } finally {
            ShadowMediaCodec.clearCodecs()
        }
    }

    @Test
    fun flashTogglesTheBackCamerasTorch() {
        // The camera is described through camera2 characteristics: back-facing, sensor at 90
        // degrees, flash available, a 640×480 active array and one 640×480 output size. It is
        // added as camera "0" before openGraph so the screen finds it.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 640, 480))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(640, 480)).build())
        }
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(android.hardware.camera2.CameraManager::class.java)).addCamera("0", characteristics)
        val host = openGraph(R.id.scanFragment, bundleOf("extrasFeature" to Feature.SCAN))
        val fragment = current(host) as ScanFragment

        // the torch message goes to the camera2 pipeline's camera thread; its preview request follows
        fragment.find<View>(R.id.buttonFlash).performClick()
        val controller = fragment.cameraManager!!.controller
        // The wait covers both the open session and flashOn, because the torch work runs on the
        // pipeline's camera thread and the request builder is read right after.
        idle { controller.captureSession != null && controller.flashOn }
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, controller.previewRequestBuilder.get(CaptureRequest.FLASH_MODE))
        fragment.find<View>(R.id.buttonFlash).performClick()
        // The second tap is handled off the main thread as well, so the off state is polled before
        // the builder is read.
        idle { !controller.flashOn }
        assertEquals(CaptureRequest.FLASH_MODE_OFF, controller.previewRequestBuilder.get(CaptureRequest.FLASH_MODE))
    }
}
