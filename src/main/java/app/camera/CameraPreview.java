/*
 * Holds the camera preview's state as public, mutable fields with no logic of its own: the view,
 * renderer, callbacks and session, the output texture, the surface size, the sensor area and
 * orientations, and two flags. Other code reads and writes these fields directly, so nothing here
 * checks ranges or the order of calls.
 */
package app.camera;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.View;

import capture.CameraDeviceSession;
import render.GlRenderer;

/**
 * The camera scan's GL preview: the state that {@link SessionStarter} opens a session from and that
 * {@link MatrixUpdater} turns into the renderer's transform.
 */
public final class CameraPreview {
	public View view;
	public GlRenderer renderer;
	public CameraCallbacks callbacks;
	public CameraDeviceSession cameraSession;
	/** The texture the camera draws into; the renderer samples it. */
	public SurfaceTexture outputSurface;
	public int surfaceWidth;
	public int surfaceHeight;
	public Rect sensorRect;
	public int sensorOrientation;
	public int displayRotation;
	/** Degrees the frame is turned to stand upright in the view. */
	public int rotation;
	public boolean cropToFill;
	public boolean skipPreview;
}
