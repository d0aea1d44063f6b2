/*
 * Creates a camera device session for the given id on the preview session and configures it with
 * the surface, sensor and view geometry. It then starts the preview unless skipPreview is set.
 * Every non-null output is prepared before any output starts, and callbacks get onCameraReady on
 * success. Any exception goes to onError instead, and nothing is reported when callbacks is null.
 */
package app.camera;

import capture.CameraDeviceSession;
import capture.PreviewStarter;
import capture.SessionConfigurator;
import capture.SurfaceOutput;

public final class SessionStarter implements Runnable {

	public final CameraPreview session;
	public final String cameraId;

	public SessionStarter(final CameraPreview session, final String cameraId) {
		this.session = session;
		this.cameraId = cameraId;
	}

	@Override
	public final void run() {
		try {
			this.session.cameraSession = new CameraDeviceSession(this.cameraId);

			CameraDeviceSession cameraDeviceSession = this.session.cameraSession;
			new SessionConfigurator(
					cameraDeviceSession,
					this.session.outputSurface,
					this.session.surfaceWidth,
					this.session.surfaceHeight,
					this.session.sensorRect,
					this.session.sensorOrientation,
					this.session.view.getMeasuredWidth(),
					this.session.view.getMeasuredHeight(),
					this.session.displayRotation,
					this.session.renderer.mirrored);

			if (!this.session.skipPreview) {
				new PreviewStarter(this.session.cameraSession, this.session.outputSurface);
			}

			SurfaceOutput primaryOutput = this.session.cameraSession.primaryOutput;
			if (primaryOutput != null) {
				primaryOutput.prepare();
			}
			SurfaceOutput secondaryOutput = this.session.cameraSession.secondaryOutput;
			if (secondaryOutput != null) {
				secondaryOutput.prepare();
			}

			// Reads the outputs again after both are prepared, then starts each one that is set.
			primaryOutput = this.session.cameraSession.primaryOutput;
			if (primaryOutput != null) {
				primaryOutput.start();
			}
			secondaryOutput = this.session.cameraSession.secondaryOutput;
			if (secondaryOutput != null) {
				secondaryOutput.start();
			}

			if (this.session.callbacks != null) {
				this.session.callbacks.onCameraReady();
			}
		} catch (Exception ex) {
			if (this.session.callbacks != null) {
				this.session.callbacks.onError();
			}
		}
	}
}
