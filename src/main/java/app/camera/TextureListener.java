/*
 * Frame listener that holds the preview session it was created for.
 */
package app.camera;

import render.GlRenderer;

public final class TextureListener implements GlRenderer.FrameListener {
	public final CameraPreview session;

	public TextureListener(final CameraPreview session) {
		this.session = session;
	}
}
