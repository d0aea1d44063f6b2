/*
 * Turns CameraX frames into a line scan. The analyzer converts each frame to a bitmap on the main
 * thread and hands it to onFrame. While recording, onFrame uses each timestamp once, encodes the
 * composite for a video scan and advances the scan line. The first scanned frame becomes
 * containerBitmap, and later frames overwrite only the lines newly passed. startScan or
 * startRecording turns recording on; filling the last line turns it off and runs the finished
 * callback.
 */
package camera

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import encoding.VideoEncoder
import java.io.File
import ji.waterfall.view.WaterfallCameraView

/**
 * The waterfall scan's camera (its callers also name it recorder.Recorder): binds the CameraX
 * preview and frame analysis to the screen, and builds the scan image line by line from the
 * analysed frames. A scan line crosses the frame in [lineDuration] ms, left to right when
 * [direction] is 0, top to bottom when 1; each frame fills the columns (rows) the line passed
 * since the previous frame, so what lies behind the line stays frozen and the rest stays live.
 */
class WaterfallCameraHelper(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val cameraView: WaterfallCameraView
) {
    var direction = 0
    var lineDuration = 10000L
    /** Indexes of the columns (rows) filled so far, in scan order. */
    val capturedLines = ArrayList<Int>()
    var zoomProgress = 0
    var camera: Camera? = null
    /** Frames taken into the current scan. */
    var tevLastSeenFrameCount = 0
    /** Timestamps of the frames already taken, so a frame delivered twice is not used twice. */
    val lastDecodedFrameFingerprints = HashSet<Long>()
    var targetAspectRatio = AspectRatio.RATIO_16_9
    var targetOutputSize = Size(720, 1280)
    var provider: ListenableFuture<ProcessCameraProvider>? = null
    var isFlashOn = false
    @JvmField var recording = false
    var outputFile: File? = null
    /** The video scan's encoder (a new one per recording). */
    var encoder: VideoEncoder? = null
    lateinit var containerBitmap: Bitmap
    private var startTimestamp = -1L
    private var onFinished: (() -> Unit)? = null

    /** Receives the camera's frames on the main thread. */
    val analyzer = ImageAnalysis.Analyzer { image ->
        val frame = image.toBitmap()
        val timestamp = image.imageInfo.timestamp
        // Closed before onFrame so that CameraX can deliver the next frame under the
        // keep-only-latest strategy.
        image.close()
        onFrame(frame, timestamp)
    }

    fun bindCamera() {
        // get blocks until the provider future completes; without a provider, nothing is bound.
        val cameraProvider = provider?.get() ?: return
        @Suppress("DEPRECATION")
        val preview = Preview.Builder().setTargetAspectRatio(targetAspectRatio).build()
        preview.setSurfaceProvider(cameraView.preview.surfaceProvider)
        @Suppress("DEPRECATION")
        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(targetOutputSize)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(ContextCompat.getMainExecutor(context), analyzer)
        cameraProvider.unbindAll()
        // A host without a camera binds nothing; the screen then waits for frames.
        camera = runCatching {
            cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }.getOrNull()
        // Zoom and torch are applied from the stored state to each newly bound camera.
        camera?.let {
            ZoomAction(zoomProgress).invoke(it)
            it.cameraControl.enableTorch(isFlashOn)
        }
    }

    fun toggleFlash() {
        isFlashOn = !isFlashOn
        camera?.cameraControl?.enableTorch(isFlashOn)
    }

    /** Starts a photo scan; [finished] runs on the main thread once the line has crossed the frame. */
    fun startScan(finished: () -> Unit) {
        outputFile = null
        encoder = null
        capturedLines.clear()
        lastDecodedFrameFingerprints.clear()
        tevLastSeenFrameCount = 0
        startTimestamp = -1L
        onFinished = finished
        recording = true
    }

    /** A video scan: the same line scan, each scanned frame encoded into [file]. */
    fun startRecording(file: File, finished: () -> Unit) {
        // startScan clears encoder, so the new encoder has to be made after it. The scan's end
        // finishes the encoder, and the caller's callback becomes the encoder's onFinished.
        startScan { encoder?.finish() }
        outputFile = file
        // Made at once (started on the first frame), so the stop button finds it even before a frame came.
        encoder = VideoEncoder(file, 0, 0).also { it.onFinished = finished }
    }

    fun onFrame(frame: Bitmap, timestamp: Long) {
        // add returns false for a timestamp already seen, so a repeated frame is neither encoded
        // nor scanned.
        if (recording && lastDecodedFrameFingerprints.add(timestamp)) {
            encoder?.let {
                // The first frame starts the encoder. Each frame is encoded before scanFrame runs,
                // so it shows the lines filled up to the previous frame.
                if (it.codec == null) it.start(frame)
                it.encode(renderFrame(frame))
            }
            scanFrame(frame, timestamp)
        }
        // Once the last line is filled, recording is already false here, so the view goes back to
        // the raw frame.
        cameraView.setImage(if (recording) renderFrame(frame) else frame)
    }

    private fun scanFrame(frame: Bitmap, timestamp: Long) {
        // The first frame fixes the start time and becomes the mutable base image; at an elapsed
        // time of 0, no line is filled.
        if (startTimestamp < 0) {
            startTimestamp = timestamp
            containerBitmap = frame.copy(Bitmap.Config.ARGB_8888, true)
        }
        tevLastSeenFrameCount++
        val size = if (direction == 0) containerBitmap.width else containerBitmap.height
        // Frame timestamps are in nanoseconds, so this gives milliseconds since the first frame.
        val elapsedMs = (timestamp - startTimestamp) / 1_000_000L
        val linePosition = minOf(size.toLong(), elapsedMs * size / lineDuration).toInt()
        // capturedLines holds 0 to n-1 in order, so its size is the next line to fill. A late
        // frame fills every skipped line from the same image.
        for (line in capturedLines.size until linePosition) {
            copyLine(frame, line)
            capturedLines.add(line)
        }
        if (capturedLines.size >= size) {
            recording = false
            onFinished?.invoke()
        }
    }

    private fun copyLine(frame: Bitmap, line: Int) {
        val out = containerBitmap
        if (direction == 0) {
            val column = IntArray(out.height)
            // Copies one column with stride 1. The source column is clamped to the frame's last
            // column and the height to the shorter bitmap, so a smaller frame still copies.
            frame.getPixels(column, 0, 1, minOf(line, frame.width - 1), 0, 1, minOf(out.height, frame.height))
            out.setPixels(column, 0, 1, line, 0, 1, minOf(out.height, frame.height))
        } else {
            val row = IntArray(out.width)
            // In the row case, the source row is clamped to the frame's last row and the width is
            // limited to the narrower bitmap.
            frame.getPixels(row, 0, out.width, 0, minOf(line, frame.height - 1), minOf(out.width, frame.width), 1)
            out.setPixels(row, 0, out.width, 0, line, minOf(out.width, frame.width), 1)
        }
    }

    /** The scanned lines drawn over [frame]: frozen behind the line, live beyond it. */
    fun renderFrame(frame: Bitmap): Bitmap {
        // Before any scan, or when given the container itself, the input comes back uncopied;
        // PhotoCaptureTask gets the scanned image this way.
        if (!::containerBitmap.isInitialized || frame === containerBitmap) return frame
        val result = frame.copy(Bitmap.Config.ARGB_8888, true)
        for (line in capturedLines) {
            if (direction == 0 && line < result.width) {
                val column = IntArray(result.height)
                containerBitmap.getPixels(column, 0, 1, line, 0, 1, result.height)
                result.setPixels(column, 0, 1, line, 0, 1, result.height)
            } else if (direction != 0 && line < result.height) {
                val row = IntArray(result.width)
                containerBitmap.getPixels(row, 0, result.width, 0, line, result.width, 1)
                result.setPixels(row, 0, result.width, 0, line, result.width, 1)
            }
        }
        return result
    }
}
