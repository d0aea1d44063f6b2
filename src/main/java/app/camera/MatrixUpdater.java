/*
 * Rebuilds the renderer's transform matrix and aspect ratio from the preview session's rotation
 * and crop setting, and does nothing while no renderer exists. The aspect ratio is height over
 * width, swapped at 90 or 270 degrees. The matrix rotates by the negative rotation about z, then
 * scales uniformly to fill or to fit.
 */
package app.camera;

import android.opengl.Matrix;

import render.GlRenderer;

public final class MatrixUpdater implements Runnable {

	public final CameraPreview session;
	public final float viewWidth;
	public final float viewHeight;

	@Override
	public final void run() {
		GlRenderer renderer = this.session.renderer;
		if (renderer != null) {
			renderer.rotation = this.session.rotation;
			// A 1920x1080 frame gives 0.5625 at rotation 0 and about 1.78 at rotation 90.
			if (!(this.session.rotation == 90 || this.session.rotation == 270)) {
				renderer.aspectRatio =
						((float) renderer.frameSize.getHeight()) / ((float) renderer.frameSize.getWidth());
			} else {
				renderer.aspectRatio =
						((float) renderer.frameSize.getWidth()) / ((float) renderer.frameSize.getHeight());
			}

			float viewWidth = this.viewWidth;
			float viewHeight = this.viewHeight;
			boolean cropToFill = this.session.cropToFill;
			Matrix.setIdentityM(renderer.transformMatrix, 0);
			Matrix.rotateM(renderer.transformMatrix, 0, -renderer.rotation, 0.0F, 0.0F, 1.0F);
			if (cropToFill) {
				// scale up so the frame covers the whole view
				if (renderer.view.getMeasuredWidth() == renderer.view.getMeasuredHeight()) {
					// For a square view with a 1080x1920 size this gives max(0.5625, 1.78), about
					// 1.78.
					float max = Math.max(viewWidth / viewHeight, viewHeight / viewWidth);
					float scale = max * 1.0F;
					Matrix.scaleM(renderer.transformMatrix, 0, scale, scale, 1.0F);
				} else {
					float max = Math.max(renderer.view.getMeasuredHeight() / viewWidth,
							renderer.view.getMeasuredWidth() / viewHeight);
					float scale = max * 1.0F;
					Matrix.scaleM(renderer.transformMatrix, 0, scale, scale, 1.0F);
				}
			} else {
				float viewRatio = (float) renderer.view.getMeasuredHeight() / renderer.view.getMeasuredWidth();
				float frameRatio = viewWidth / viewHeight;
				// The frame fits without scaling when the view is relatively taller. Otherwise a
				// ratio of 2 against 1.5 scales by about 1.33.
				if (viewRatio >= frameRatio) {
					Matrix.scaleM(renderer.transformMatrix, 0, 1.0F, 1.0F, 1.0F);
				} else {
					float scale = frameRatio / viewRatio * 1.0F;
					Matrix.scaleM(renderer.transformMatrix, 0, scale, scale, 1.0F);
				}
			}
		}
	}

	public MatrixUpdater(final CameraPreview session, final float viewWidth, final float viewHeight) {
		this.session = session;
		this.viewWidth = viewWidth;
		this.viewHeight = viewHeight;
	}
}
