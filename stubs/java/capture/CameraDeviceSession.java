package capture;

/**
 * Stand-in for the camera scan's device session (not in the project; a camera device has no host here):
 * the camera id and the outputs that {@link SessionConfigurator} gives it.
 */
public class CameraDeviceSession {
	public final String cameraId;
	public SurfaceOutput primaryOutput;
	public SurfaceOutput secondaryOutput;
	public boolean previewing;

	public CameraDeviceSession(String cameraId) {
		this.cameraId = cameraId;
	}
}
