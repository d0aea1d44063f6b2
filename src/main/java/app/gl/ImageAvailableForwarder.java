/*
 * Listener that increments the owner's c field while holding the owner's a monitor, then passes
 * the reader to the owner's k method.
 */
package app.gl;

import cameraimpl.ImageReaderHandle;

public final class ImageAvailableForwarder implements ImageReaderHandle.OnImageAvailableListener {
    public final androidx.camera.core.k_2 owner;

    public ImageAvailableForwarder(androidx.camera.core.k_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageReaderHandle reader) {
        androidx.camera.core.k_2 owner = this.owner;
        synchronized (owner.a) {
            owner.c++;
        }
        // The call to k happens after the monitor is released.
        owner.k(reader);
    }
}
