package capture;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for the camera scan's preview request (not in the project): marks the session previewing.
 */
public class PreviewStarter {

	public PreviewStarter(CameraDeviceSession session, SurfaceTexture surface) {
		session.previewing = true;
	}
}
