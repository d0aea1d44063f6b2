/*
 * Deferrable surface of the given size, created with format 34, whose surface comes from the
 * owner's e future, so the surface is ready whenever that future completes.
 */
package app.gl;

import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.DeferrableSurface;

import concurrent.ListenableFuture;

public final class SurfaceRequestSurface extends DeferrableSurface {
    public final androidx.camera.core.q_2 owner;

    public SurfaceRequestSurface(androidx.camera.core.q_2 owner, Size size) {
        super(size, 34);
        this.owner = owner;
    }

    @Override
    @NonNull
    public final ListenableFuture<Surface> provideSurface() {
        return this.owner.e;
    }
}
