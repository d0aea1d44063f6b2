/*
 * Runs the camera on its own looper thread. startPreview spawns the thread, blocks until the
 * thread publishes its handler, then posts message 1 with the requested size. stopPreview detaches
 * the handler under the lock and posts message 2. The manager's monitor guards the hand-off, and
 * the volatile fields let other threads read the state without taking the lock.
 */
package camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import app.camera.CameraController;
import app.camera.CameraHandler;

/**
 * The scan screen's camera2 pipeline: a camera thread whose looper runs app.camera.CameraHandler
 * (1 open + preview, 2 stop, 3 / 5 focus, 4 torch, 6 exposure) on one CameraController.
 */
public final class CameraManager {
	public final CameraController controller;
	/** The camera thread's handler while the preview runs, else null. */
	public volatile CameraHandler handler;
	public volatile boolean previewing;

	/** lensFacing: 1 back, 2 front; the preview goes to texture. */
	public CameraManager(final Context context, final SurfaceTexture texture, final int lensFacing) {
		controller = new CameraController(
				(android.hardware.camera2.CameraManager) context.getSystemService(Context.CAMERA_SERVICE),
				lensFacing, texture);
	}

	/** Starts the camera thread and opens the camera at the output size nearest width x height (negative: the first). */
	public synchronized void startPreview(final int width, final int height) {
		if (previewing) {
			return;
		}
		Thread thread = new Thread(() -> {
			Looper.prepare();
			CameraHandler cameraHandler = new CameraHandler(controller);
			controller.handler = cameraHandler;
			// Publishing under the manager's lock pairs with the wait loop in startPreview;
			// notifyAll wakes the caller blocked there.
			synchronized (CameraManager.this) {
				handler = cameraHandler;
				CameraManager.this.notifyAll();
			}
			Looper.loop();
		}, "CameraThread");
		thread.start();
		// wait releases the lock so the camera thread can publish its handler, and the loop
		// absorbs spurious wakeups. An interrupt returns without starting the preview.
		while (handler == null) {
			try {
				wait();
			} catch (InterruptedException e) {
				return;
			}
		}
		previewing = true;
		handler.sendMessage(handler.obtainMessage(1, width, height));
	}

	/** Closes the camera and ends the camera thread; waits up to 500 ms for the stop. */
	public void stopPreview() {
		final CameraHandler cameraHandler;
		synchronized (this) {
			cameraHandler = handler;
			// Cleared under the lock, so a repeated stop finds null and returns at once.
			handler = null;
			previewing = false;
		}
		if (cameraHandler == null) {
			return;
		}
		synchronized (cameraHandler) {
			cameraHandler.sendEmptyMessage(2);
			try {
				cameraHandler.wait(500);
			} catch (InterruptedException ignored) {
			}
		}
	}
}
