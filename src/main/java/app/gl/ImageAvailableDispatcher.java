/*
 * Bridges the platform ImageReader callback to a handle listener. Unless the proxy's listener was
 * cleared, each notification posts an ImageCaptureTask to the given executor, which calls the
 * listener with the proxy instead of the raw reader.
 */
package app.gl;

import android.media.ImageReader;

import java.util.concurrent.Executor;

import cameraimpl.ImageReaderHandle;

public final class ImageAvailableDispatcher implements ImageReader.OnImageAvailableListener {

    public final ImageReaderProxy proxy;

    public final Executor executor;

    public final ImageReaderHandle.OnImageAvailableListener listener;

    public ImageAvailableDispatcher(ImageReaderProxy proxy, Executor executor,  ImageReaderHandle.OnImageAvailableListener listener) {
        this.proxy = proxy;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        ImageReaderProxy imageReaderProxy = this.proxy;
        Executor executor = this.executor;
        ImageReaderHandle.OnImageAvailableListener listener = this.listener;

        // Checking the flag under the proxy lock drops notifications that arrive after
        // clearOnImageAvailableListener.
        synchronized (imageReaderProxy.lock) {
            if (!imageReaderProxy.listenerCleared) {
                executor.execute(new ImageCaptureTask(imageReaderProxy, listener, 0));
            }
        }
    }

}
