package capture;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for one output of the camera scan's device session (not in the project): a texture sized
 * on prepare() and marked running on start().
 */
public class SurfaceOutput {
	public final SurfaceTexture surface;
	public final int width;
	public final int height;
	public boolean started;

	public SurfaceOutput(SurfaceTexture surface, int width, int height) {
		this.surface = surface;
		this.width = width;
		this.height = height;
	}

	public void prepare() {
		if (surface != null) {
			surface.setDefaultBufferSize(width, height);
		}
	}

	public void start() {
		started = true;
	}
}
