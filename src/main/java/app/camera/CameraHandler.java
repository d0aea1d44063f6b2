/*
 * Runs camera2 commands on this handler's looper thread, chosen by msg.what. Message 1 opens the
 * camera facing the controller's lens direction and picks its preview size. Message 2 turns the
 * flash off, closes the device and quits the looper. Messages 3 to 6 edit the controller's shared
 * preview request builder and resend it to the capture session, for a single focus scan, the
 * torch, continuous focus and exposure. Messages 3, 4 and 6 expect the request builder and capture
 * session to be set already; message 5 checks for them.
 */
package app.camera;

import util.AdFormatMapper;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Size;


import java.util.Arrays;
import java.util.Collections;

public final class CameraHandler extends Handler {
	// exposure level in percent, applied by message 6
	public float brightness;
	/**
	 * Shared camera state that every message reads and writes. Message 2 sets it to null, and
	 * after that messages 1 and 3 to 6 skip their work.
	 */
	public CameraController controller;

	public CameraHandler(final CameraController controller) {
		this.controller = controller;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 1:
				// start preview; arg1 x arg2 is the wanted size, negative values take the first output size
				if (controller != null) {
					final int width = msg.arg1;
					final int height = msg.arg2;
					Log.v("CameraThread", "startPreview:");
					try {
						// Leaves the switch without opening any camera.
						if (controller.cameraManager == null) {
							break;
						}

						for (String cameraId : controller.cameraManager.getCameraIdList()) {
							CameraCharacteristics characteristics =
									controller.cameraManager.getCameraCharacteristics(cameraId);

							// Skips cameras that lack a lens facing or sensor orientation, or
							// whose facing differs from the controller's lensFacing after mapping.
							if (characteristics.get(CameraCharacteristics.LENS_FACING) == null ||
									characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) == null ||
									characteristics.get(CameraCharacteristics.LENS_FACING).intValue() !=
											AdFormatMapper.toLensFacing(controller.lensFacing)
									) {
								continue;
							}

							controller.sensorArraySize =
									characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

							controller.flashSupported =
									characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

							StreamConfigurationMap map =
									characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

							// Picks the output size with the smallest width plus height distance
							// from the request. For a 1280x720 request, 1920x1080 scores
							// 640+360=1000 and 1280x960 scores 0+240=240, so 1280x960 wins.
							if (width >= 0 && height >= 0) {
								controller.previewSize = (Size) Collections.min(
										Arrays.asList(map.getOutputSizes(SurfaceTexture.class)),
										new PreviewSizeComparator(width, height));

							} else {
								controller.previewSize = map.getOutputSizes(SurfaceTexture.class)[0];
							}

							Log.v("CameraThread", "cameraSize =" + controller.previewSize);

							// Device callbacks run on a new thread named OpenCamera, not on this
							// looper. Each message 1 that finds a camera starts another such
							// thread.
							HandlerThread handlerThread = new HandlerThread("OpenCamera");
							handlerThread.start();
							Handler handler = new Handler(handlerThread.getLooper());
							controller.cameraManager.openCamera(cameraId, controller.deviceCallback, handler);

							// Opens only the first matching camera. If none match, nothing opens
							// and no callback runs.
							break;
						}
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
				break;
			case 2:
				// stop preview, close the camera and quit this looper
				if (controller != null) {
					Log.v("CameraThread", "stopPreview:");
					// The flag is cleared and the torch request is sent before the device is
					// closed, so the flash goes dark first.
					controller.flashOn = false;
					if (controller.previewRequestBuilder != null) {
						controller.previewRequestBuilder.set(
								CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
						try {
							controller.captureSession.setRepeatingRequest(
									controller.previewRequestBuilder.build(), null, null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					if (controller.cameraDevice != null) {
						controller.cameraDevice.close();
						Log.v("CameraThread", "stopPreview: cameraDevice.close()");
					}
				}

				// Wakes any thread waiting on this handler's monitor.
				synchronized (this) {
					this.notifyAll();
				}

				try {
					// Stops this looper and drops pending messages 1 to 5.
					Looper.myLooper().quit();
					removeCallbacks(controller);
					removeMessages(1);
					removeMessages(2);
					removeMessages(3);
					removeMessages(4);
					removeMessages(5);
				} catch (Exception e) {
					e.printStackTrace();
				}

				controller = null;
				break;
			case 3:
				// trigger auto focus on a metering area
				if (controller != null) {
					// 0f / 0 is NaN, so both coordinates below become 0
					float x = 0.0F / 0;
					float y = 0.0F / 0;
					final int cx = (int) (controller.sensorArraySize.width() * x);
					final int cy = (int) (controller.sensorArraySize.height() * y);
					// Clamping keeps the left and top at zero or more. With cx and cy at 0, the
					// region covers (0,0) to (800,800) of the sensor array with weight 999.
					MeteringRectangle r = new MeteringRectangle(Math.max(cx - 400, 0), Math.max(cy - 400, 0), 800, 800,
							600 + 399);

					// The focus region goes on the repeating request first, so it is in effect
					// before the trigger.
					controller.previewRequestBuilder.set(
							CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[] {r});

					try {
						controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(), null,
								null);
					} catch (Throwable t) {
						t.printStackTrace();
					}

					// A single capture with auto modes and TRIGGER_START starts one autofocus
					// scan.
					controller.previewRequestBuilder.set(
							CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
					controller.previewRequestBuilder.set(
							CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
					controller.previewRequestBuilder.set(
							CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);

					try {
						controller.captureSession.capture(
								controller.previewRequestBuilder.build(), null, null);
					} catch (Throwable t) {
						t.printStackTrace();
					}

					// The trigger goes back to IDLE before the repeating request is resent,
					// otherwise every repeated frame would carry START.
					controller.previewRequestBuilder.set(
							CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);

					try {
						controller.captureSession.setRepeatingRequest(
								controller.previewRequestBuilder.build(), null, null);
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
				break;
			case 4:
				// toggle the torch
				if (controller != null && controller.flashSupported) {
					try {
						if (controller.flashOn) {
							controller.flashOn = false;
							controller.previewRequestBuilder.set(
									CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
						} else {
							controller.flashOn = true;
							controller.previewRequestBuilder.set(
									CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
						}

						controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(),
								null, null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 5:
				// back to continuous auto focus
				if (controller != null &&
						controller.previewRequestBuilder != null &&
						controller.captureSession != null &&
						controller.cameraDevice != null) {

					controller.previewRequestBuilder.set(
							CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO);

					// CANCEL ends any scan started by message 3 while focus returns to continuous
					// mode.
					controller.previewRequestBuilder.set(
							CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);

					try {
						controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(),
								null, null);
					} catch (Throwable t) {
						t.printStackTrace();
					}
				}
				break;
			case 6:
				// apply the brightness as exposure compensation
				if (controller != null) {
					// Reads the field when the message runs, so the last value written before then
					// is used.
					float brightness = this.brightness;
					Log.d("CameraThread", new StringBuilder("setBrightness: ").append(0).append(" ")
							.append(controller.maxExposureCompensation).append("  ").append(brightness).toString());
					try {
						// maps 0..100 onto 0..maxExposureCompensation
						controller.previewRequestBuilder.set(
								CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION,
								(int) (brightness / 100.0F * (controller.maxExposureCompensation - 0) + 0));
						try {
							controller.captureSession.setRepeatingRequest(controller.previewRequestBuilder.build(),
									null, null);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				// Any other code throws on this looper thread.
				throw new RuntimeException("unknown message:what=" + msg.what);
		}
	}
}
