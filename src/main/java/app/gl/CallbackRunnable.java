/*
 * Deferred call that hands the stored owner to the stored image-available callback as the reader
 * argument when run.
 */
package app.gl;

import java.util.Objects;

import cameraimpl.ImageReaderHandle;

public final class CallbackRunnable implements Runnable {
    public final androidx.camera.core.k_2 owner;
    public final ImageReaderHandle.OnImageAvailableListener callback;

    public CallbackRunnable(androidx.camera.core.k_2 owner, ImageReaderHandle.OnImageAvailableListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        androidx.camera.core.k_2 owner = this.owner;
        ImageReaderHandle.OnImageAvailableListener callback = this.callback;
        // Fails with NullPointerException before the callback when no owner was given, so the
        // listener never receives null.
        Objects.requireNonNull(owner);
        callback.onImageAvailable(owner);
    }
}
