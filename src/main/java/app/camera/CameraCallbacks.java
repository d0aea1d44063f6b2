/*
 * Events a camera component reports: ready, closed, focus, flash state, preview start, errors.
 */
package app.camera;

public interface CameraCallbacks {

	void onCameraReady();
	void onCameraClosed();
	void onCameraFocused();
	void onFlashChanged(boolean flashOn);
	void onError();
	void onPreviewStarted();
}
