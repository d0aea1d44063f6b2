/*
 * Shows the back camera through CameraX and analyses its frames on the main thread, keeping the
 * newest one in lastFrame. A capture tap either copies that frame and posts it to onFrameCaptured,
 * or in video mode starts and stops a VideoEncoder that the analyzer feeds. Both paths end in
 * openPreview, which hands a PreviewJob to the activity-scoped PreviewViewModel, resets the
 * capture file and navigates. onDestroyView finishes any recording, stops the flash toggle's
 * camera2 pipeline and empties the view cache.
 */
package timewarp.scan.video.timewarpscan.ui.feature.scan

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.dialog2.BaseFragment
import app.editor.dialog.ActionClickListener
import app.ui.ClickListener
import app.ui.PurchaseClickListener
import camera.CameraManager
import com.google.android.material.button.MaterialButton
import encoding.VideoEncoder
import features.Feature
import model.MediaType
import navigation.navigateSafe
import previewjob.PreviewJob
import task.PostedTask
import timewarp.scan.video.timewarpscan.R
import timewarp.scan.video.timewarpscan.ui.feature.preview.PreviewViewModel

/**
 * The camera scan screen of the picker's first two features (argument "extrasFeature"): the
 * camera's preview, photo / video kind, and a capture (the current frame, or the frames recorded
 * between two taps), which goes to the preview. (Its GL effect view waits for its renderer.)
 */
class ScanFragment : BaseFragment(R.layout.fragment_scan) {

    private val viewModelDelegate by viewModels<ScanViewModel>()
    /**
     * It is scoped to the activity, so the job submitted here is still there for the preview
     * screen after navigation.
     */
    private val previewViewModel by activityViewModels<PreviewViewModel>()
    val mainHandler = Handler(Looper.getMainLooper())
    /** The camera's latest frame. */
    var lastFrame: Bitmap? = null
    private val viewCache = mutableMapOf<Int, View>()

    /** Set while a video is recorded: each camera frame goes into it. */
    var encoder: VideoEncoder? = null

    /**
     * Runs on the main executor set in onViewCreated, so lastFrame and encoder are only touched on
     * the same thread as capture().
     */
    val analyzer = ImageAnalysis.Analyzer { image ->
        val frame = image.toBitmap()
        // The image is closed right after conversion because, with keep-only-latest, CameraX
        // delivers no new frame until this one is closed.
        image.close()
        lastFrame = frame
        // While recording, every frame goes to the encoder, which was sized from the frame on show
        // when recording began.
        encoder?.encode(frame)
    }

    val feature: Feature? get() = arguments?.getSerializable("extrasFeature") as Feature?

    fun getViewModel(): ScanViewModel = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViewCached<MaterialButton>(R.id.buttonChangePhoto).setOnClickListener(ClickListener(this, 1))
        findViewCached<MaterialButton>(R.id.buttonChangeVideo).setOnClickListener(PurchaseClickListener(this, 1))
        findViewCached<MaterialButton>(R.id.buttonCapture).setOnClickListener { capture() }
        findViewCached<MaterialButton>(R.id.buttonFlash).setOnClickListener(ActionClickListener(this, 2))
        updateCaptureButtons()
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // The provider can arrive after the view is gone, and viewLifecycleOwner would then
            // throw.
            if (this.view == null) return@addListener
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(findViewCached<PreviewView>(R.id.previewView).surfaceProvider)
            // RGBA output suits toBitmap, and keep-only-latest drops frames the main thread cannot
            // keep up with instead of queueing them.
            val analysis = ImageAnalysis.Builder()
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_RGBA_8888)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext()), analyzer)
            // A host without a camera binds nothing; the screen then waits for frames.
            runCatching {
                future.get().bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Photo: grabs the frame on show; it reaches [onFrameCaptured] on the main thread. Video: the
     * first tap starts recording the camera's frames, the second ends it and goes to the preview.
     */
    fun capture() {
        if (viewModelDelegate.captureMode == MediaType.VIDEO) {
            val running = encoder
            if (running == null) {
                // With no frame yet, the tap is ignored, because the encoder needs a frame size.
                val frame = lastFrame ?: return
                encoder = VideoEncoder(viewModelDelegate.getOutputFile(), frame.width, frame.height).also { it.start() }
                findViewCached<MaterialButton>(R.id.buttonCapture).isActivated = true
            } else {
                // The encoder is cleared before it is finished, so no later frame reaches a
                // finished encoder.
                encoder = null
                running.finish()
                findViewCached<MaterialButton>(R.id.buttonCapture).isActivated = false
                // A video has no bitmap. The job carries the encoder's file, which is still the
                // view model's output file because reset runs only after the job is built.
                openPreview(null)
            }
            return
        }
        // This is an immutable copy, so the posted picture stays fixed as newer frames replace
        // lastFrame. With no frame yet, null is posted and no preview opens.
        mainHandler.post(PostedTask(this, lastFrame?.copy(Bitmap.Config.ARGB_8888, false), 1))
    }

    /** Hands the grabbed frame to the preview; no frame, no preview. */
    fun onFrameCaptured(frame: Bitmap?) {
        if (frame != null) openPreview(frame)
    }

    private fun openPreview(frame: Bitmap?) {
        if (activity == null) return
        previewViewModel.previewRequests.submit(
            PreviewJob(frame, viewModelDelegate.getOutputFile(), viewModelDelegate.captureMode, viewModelDelegate.previewOrientation)
        )
        // Worked: the job now holds, say, capture_<millis>.jpg, and the next getOutputFile call
        // names a new file.
        viewModelDelegate.reset()
        // A navigation failure is swallowed, and the submitted job stays replayed for a later
        // preview.
        runCatching { findNavController().navigateSafe(R.id.toPreview) }
    }

    /**
     * Shows the option panel [view] (the scan options' listeners go back to the options row
     * llMoreOption this way; the GL effect screen's other panels are missing, so it is the only one).
     */
    fun toggleMoreOption(view: View) {
        view.visibility = View.VISIBLE
    }

    fun updateCaptureButtons() {
        val photo = viewModelDelegate.captureMode == MediaType.PHOTO
        findViewCached<MaterialButton>(R.id.buttonSelectedType).setText(if (photo) R.string.photo else R.string.video)
        findViewCached<MaterialButton>(R.id.buttonChangePhoto).isSelected = photo
        findViewCached<MaterialButton>(R.id.buttonChangeVideo).isSelected = !photo
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recording still running when the view goes is finished, so the encoder is not left
        // open.
        encoder?.finish()
        encoder = null
        // The camera2 pipeline is stopped but kept, and prepareFlashToggle restarts its preview on
        // the next toggle.
        cameraManager?.stopPreview()
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T =
        (viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }) as T

    fun <T : View> findCachedViewById(id: Int): T = findViewCached(id)

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * The camera2 pipeline that the flash toggle (app.editor.dialog.ActionClickListener's scan kind)
     * drives: made on the first toggle, its preview going to a texture of its own (the GL effect
     * view that showed it is missing; the CameraX preview bound in onViewCreated shows the camera).
     */
    @JvmField var cameraManager: CameraManager? = null

    /** Before a flash toggle: the back camera's camera2 pipeline is made, and its preview started when stopped, so the torch message reaches an open camera. */
    fun prepareFlashToggle() {
        // The pipeline is made once, on the first toggle, and reused after that, with a texture
        // tied to no view as its preview target.
        val manager = cameraManager ?: CameraManager(requireContext(), SurfaceTexture(false), 1).also { cameraManager = it }
        if (!manager.previewing) manager.startPreview(-1, -1)
    }
}
