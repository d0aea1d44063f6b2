/*
 * Wraps a platform ImageReader behind the ImageReaderHandle interface, taking one lock around
 * every reader call so the reader and the listener flag change together. Listener registration
 * routes platform callbacks through ImageAvailableDispatcher on the main-thread handler, and
 * acquired images come back as AndroidImageProxy or as null.
 */
package app.gl;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.AndroidImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

import cameraimpl.ImageReaderHandle;
import camerautils.MainThreadAsyncHandler;

@RequiresApi(21)
public class ImageReaderProxy implements ImageReaderHandle {
    public final Object lock;
    /**
     * True while no listener is set; dispatchers read it under the lock to skip callbacks after
     * clearing. It starts true because the reader begins with no listener.
     */
    public boolean listenerCleared;
    public final ImageReader imageReader;

    public ImageReaderProxy(ImageReader reader) {
        this.lock = new Object();
        this.listenerCleared = true;
        this.imageReader = reader;
    }
    @Override
    @Nullable
    public final Surface getSurface() {
        synchronized (this.lock) {
            return this.imageReader.getSurface();
        }
    }
    @Override
    public final void setOnImageAvailableListener(@NonNull ImageReaderHandle.OnImageAvailableListener listener, @NonNull Executor executor) {

        synchronized (this.lock) {
            // The flag goes false before registration so that the first callback is delivered. The
            // platform callback runs on MainThreadAsyncHandler's handler, and the dispatcher then
            // moves the work onto the caller's executor.
            this.listenerCleared = false;
            ImageAvailableDispatcher dispatcher = new ImageAvailableDispatcher(this, executor, listener);
            this.imageReader.setOnImageAvailableListener(dispatcher, MainThreadAsyncHandler.getInstance());
        }

    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.imageReader.close();
        }
    }

    @Override
    public @Nullable ImageProxy acquireLatestImage() {
        Image image;

        synchronized (this.lock) {
            // A RuntimeException with exactly this message is treated as no image available and
            // yields null; any other runtime failure propagates.
            try {
                image = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }

                image = null;
            }

            // When the reader returns no image, this also returns null rather than a proxy.
            return image != null ? new AndroidImageProxy(image) : null;
        }
    }

    @Override
    public final int getImageFormat() {
        synchronized (this.lock) {
            return this.imageReader.getImageFormat();
        }
    }

    @Override
    public final void clearOnImageAvailableListener() {
        synchronized (this.lock) {
            // Setting the flag before unregistering means any dispatch waiting on the lock sees it
            // and posts nothing.
            this.listenerCleared = true;
            this.imageReader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public final int getMaxImages() {
        synchronized (this.lock) {
            return this.imageReader.getMaxImages();
        }

    }

    @Override
    public final int getHeight() {
        synchronized (this.lock) {
            return this.imageReader.getHeight();
        }
    }

    @Override
    public final int getWidth() {
        synchronized (this.lock) {
            return this.imageReader.getWidth();
        }
    }

    @Override
    public @Nullable ImageProxy acquireNextImage() {
        Image image;

        synchronized (this.lock) {
            try {
                // Same handling as acquireLatestImage: the RuntimeException with that message
                // becomes null, and any other is rethrown.
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!"ImageReaderContext is not initialized".equals(e.getMessage())) {
                    throw e;
                }

                image = null;
            }

            return image != null ? new AndroidImageProxy(image) : null;
        }
    }

}
