package render;

import android.util.Size;
import android.view.View;

/**
 * Stand-in for the camera scan's GL renderer (not in the project): it draws nothing and only keeps the
 * transform state that app.camera.MatrixUpdater builds for it.
 */
public class GlRenderer {
	public final View view;
	public final Size frameSize;
	public final float[] transformMatrix = new float[16];
	public float rotation;
	public float aspectRatio;
	public boolean mirrored;

	public GlRenderer(View view, Size frameSize) {
		this.view = view;
		this.frameSize = frameSize;
	}

	/** Told about each camera frame the renderer draws. */
	public interface FrameListener {
	}
}
