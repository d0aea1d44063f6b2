/*
 * Holds camera2 state for one camera. deviceCallback receives the opened device, reads its
 * exposure range and posts this object to handler, whose run() then builds a single-surface
 * preview session with a repeating request. Device and session are volatile, so a write on one
 * thread is seen by readers on another. A disconnect or error closes the device and clears both,
 * so a later run() does nothing until a new device opens.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import java.util.Collections;

/**
 * The camera2 side of the scan camera that {@link CameraHandler} drives on its thread: the device
 * opened by message 1, its preview session on {@link #surfaceTexture}, and the torch / exposure
 * state that the handler's messages change. Posted to the handler once the device is open, run()
 * builds the preview session.
 */
public final class CameraController implements Runnable {
	/**
	 * Used in onOpened to read the opened device's characteristics.
	 */
	public final android.hardware.camera2.CameraManager cameraManager;
	/** The wanted facing as the app's facing enum (1 back, 2 front; util.AdFormatMapper.toLensFacing). */
	public int lensFacing;
	/** Where the preview goes; its buffer takes {@link #previewSize}. */
	public SurfaceTexture surfaceTexture;
	/** The camera thread's handler: run() and the session callbacks run there. */
	public Handler handler;
	public Rect sensorArraySize;
	public boolean flashSupported;
	/**
	 * While null, run() leaves the texture's buffer size unchanged.
	 */
	public Size previewSize;
	public volatile CameraDevice cameraDevice;
	public volatile CameraCaptureSession captureSession;
	public CaptureRequest.Builder previewRequestBuilder;
	/**
	 * Read only when run() builds the request, so a later change has no effect on a request
	 * already running.
	 */
	public volatile boolean flashOn;
	/**
	 * Upper end of the device's exposure-compensation range, 0 when the range is missing;
	 * unchanged if reading it throws.
	 */
	public int maxExposureCompensation;

	public final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
		@Override
		public void onOpened(CameraDevice device) {
			// Stored before run() is posted, because run() reads it.
			cameraDevice = device;
			try {
				Range<Integer> range = cameraManager.getCameraCharacteristics(device.getId())
						.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
				// Example: a range of -12..12 sets 12 here.
				maxExposureCompensation = range != null ? range.getUpper() : 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Without a handler run() is never posted and no preview starts.
			if (handler != null) {
				handler.post(CameraController.this);
			}
		}

		@Override
		public void onDisconnected(CameraDevice device) {
			// Closing and clearing both references makes run() return early until a new device
			// opens.
			device.close();
			cameraDevice = null;
			captureSession = null;
		}

		@Override
		public void onError(CameraDevice device, int error) {
			Log.e("CameraThread", "camera error " + error);
			// An error is logged with its code and then handled exactly like a disconnect.
			onDisconnected(device);
		}
	};

	public CameraController(final android.hardware.camera2.CameraManager cameraManager, final int lensFacing,
			final SurfaceTexture surfaceTexture) {
		this.cameraManager = cameraManager;
		this.lensFacing = lensFacing;
		this.surfaceTexture = surfaceTexture;
	}

	/** Starts the repeating preview request (continuous video focus, flash off) on the open device. */
	@Override
	public final void run() {
		// Read once into a local, so a concurrent disconnect cannot null the field between the
		// check and its use.
		final CameraDevice device = cameraDevice;
		if (device == null || surfaceTexture == null) {
			return;
		}
		try {
			if (previewSize != null) {
				// Set before the session is made, so the camera outputs at previewSize.
				surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
			}
			Surface surface = new Surface(surfaceTexture);
			previewRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
			previewRequestBuilder.addTarget(surface);
			previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
			// The torch is on only if flashOn was set when this request is built.
			previewRequestBuilder.set(CaptureRequest.FLASH_MODE, flashOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
			// The session holds only the one preview surface, and its callbacks run on handler.
			device.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
				@Override
				public void onConfigured(CameraCaptureSession session) {
					// Stored even when starting the repeating request below fails.
					captureSession = session;
					try {
						// The builder is read only now, when the session is configured, so edits
						// to it made before then are included.
						session.setRepeatingRequest(previewRequestBuilder.build(), null, handler);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onConfigureFailed(CameraCaptureSession session) {
					// A failed configuration is only logged, so no preview runs and captureSession
					// keeps its previous value.
					Log.e("CameraThread", "preview session not configured");
				}
			}, handler);
		} catch (Exception e) {
			// Any failure, such as a closed device, is only printed, and no session callback
			// follows.
			e.printStackTrace();
		}
	}
}
