/*
 * Runnable with two modes picked by kind. Mode 0 delivers an image-available notification for a
 * reader proxy; any other kind acts on the PendingRequest held by a RequestHolder, handing it the
 * capture exception.
 */
package app.gl;

import androidx.camera.core.ImageCaptureException;

import java.util.Objects;

import cameraimpl.ImageReaderHandle;
import camerautils.Threads;
import capture.PendingRequest;
import capture.RequestHolder;

public final class ImageCaptureTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ImageCaptureTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImageReaderProxy imageReaderProxy = (ImageReaderProxy) this.target;
                ImageReaderHandle.OnImageAvailableListener listener = (ImageReaderHandle.OnImageAvailableListener) this.argument;
                // A null proxy throws before the listener is called.
                Objects.requireNonNull(imageReaderProxy);
                listener.onImageAvailable(imageReaderProxy);
                break;
            }
            default: {
                RequestHolder holder = (RequestHolder) this.target;
                ImageCaptureException exception = (ImageCaptureException) this.argument;
                PendingRequest request = (PendingRequest) holder.state;
                Objects.requireNonNull(request);
                // Must run on the main thread. A request that is already closed is left unchanged;
                // otherwise it is opened, finished and then failed, in that order.
                Threads.checkMainThread();
                if (!request.closed) {
                    request.open();
                    request.finish();
                    request.fail(exception);
                }
                break;
            }
        }

    }
}
