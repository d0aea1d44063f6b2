package capture;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;

/**
 * Stand-in for the camera scan's session set-up (not in the project): gives the session its one output,
 * the preview texture at the surface's size. The sensor, view and rotation values have no device to go to.
 */
public class SessionConfigurator {

	public SessionConfigurator(CameraDeviceSession session, SurfaceTexture surface, int surfaceWidth, int surfaceHeight,
			Rect sensorRect, int sensorOrientation, int viewWidth, int viewHeight, int displayRotation, boolean mirrored) {
		session.primaryOutput = new SurfaceOutput(surface, surfaceWidth, surfaceHeight);
	}
}
