/*
 * A mutable holder for a Surface that another task releases later; null until set.
 */
package resources;

import android.view.Surface;

/**
 * Owns a surface that is released when the owner is done with it (app.gl.SurfaceReleaseTask kind 1
 * releases it).
 */
public class ResourceOwner {
    public Surface resource;
}
