/*
 * Chains two capture processors. Incoming bundles go to the primary, which writes into an
 * ImageReader that this class creates on each resolution update, and the secondary receives the
 * final output surface. A shared lock guards the closed and processing flags, the close completer
 * and the reader. Closing shuts down both processors, and closing completes only after both of
 * their close futures have finished and nothing is processing.
 */
package app.gl;

import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageProxy;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import app.executor.ExecutorHolder;
import app.background.ActionObserver;
import cameraimpl.CaptureProcessor;
import cameraimpl.ImageProxyBundle;
import checks.Preconditions;
import concurrent.ListenableFuture;
import futures.CallbackToFutureAdapter;
import futureutil.Futures;
import futureutil.ListFuture;
import futureutil.TransformAdapter;
import processing.PostCaptureProcessor;

@RequiresApi(21)
public final class CombinedImageCapturer implements CaptureProcessor {
    @NonNull
    public final CaptureProcessor primary;
    @NonNull
    public final CaptureProcessor secondary;
    @NonNull
    public final ListFuture combinedFuture;
    @NonNull
    public final Executor executor;
    /**
     * Buffer count for the intermediate ImageReader built in onResolutionUpdate.
     */
    public final int maxImages;
    public final Object lock = new Object();
    public CallbackToFutureAdapter.SafeFuture closeFuture;
    public CallbackToFutureAdapter.Completer<Void> closeCompleter;
    public boolean closed = false;
    public boolean processing = false;
    public ImageReaderProxy imageReader = null;
    public ImageInfo currentImage = null;


    /**
     * The secondary must also be a PostCaptureProcessor or the cast throws; the combined future
     * completes once both close futures have completed.
     */
    public CombinedImageCapturer(@NonNull CaptureProcessor primary, int maxImages, @NonNull CaptureProcessor secondary, @NonNull Executor executor) {
        this.primary = primary;
        this.secondary = secondary;
        ArrayList arrayList = new ArrayList();
        arrayList.add(primary.getCloseFuture());
        arrayList.add(((PostCaptureProcessor) secondary).getCloseFuture());
        combinedFuture = (ListFuture) Futures.allAsList(arrayList);
        this.executor = executor;
        this.maxImages = maxImages;
    }

    @Override
    public final void process(@NonNull ImageProxyBundle bundle) {

        // Marking processing under the lock keeps closeInternal from closing the reader while this
        // bundle is handled.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.processing = true;
        }

        // Only the first capture id is read, and its future must already be done so that get does
        // not block.
        Future futureA = bundle.getImageProxy((Integer) bundle.getCaptureIds().get(0));
        Preconditions.checkArgument(futureA.isDone());
        try {
            ImageProxy image = (ImageProxy) futureA.get();

            // Records this image's metadata in currentImage before the primary sees the bundle.
            this.currentImage = image.getImageInfo();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalArgumentException("Can not successfully extract ImageProxy from the ImageProxyBundle.");
        }
        this.primary.process(bundle);
    }

    @Override
    @NonNull
    public final ListenableFuture<Void> getCloseFuture() {
        synchronized (this.lock) {
            // While the capturer is open or busy, callers share one lazily created future, wrapped
            // so that their cancellation does not cancel it. Once it is closed and idle, the
            // combined close future is mapped through TimeoutErrorHandler.first, whose apply
            // returns null.
            if (!this.closed || this.processing) {
                if (this.closeFuture == null) {
                    this.closeFuture = (CallbackToFutureAdapter.SafeFuture) CallbackToFutureAdapter.getFuture(new ActionObserver(this, 0));
                }

                return Futures.nonCancellationPropagating(this.closeFuture);
            } else {
                final ListFuture combined = this.combinedFuture;
                TimeoutErrorHandler timeoutErrorHandler = TimeoutErrorHandler.first;
                final Executor executor = ExecutorHolder.directExecutor();
                return Futures.transformAsync(combined, new TransformAdapter(timeoutErrorHandler), executor);
            }
        }
    }

    @Override
    public final void close() {

        // Only the first call proceeds; repeated calls return at once.
        synchronized (this.lock) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        this.primary.close();
        this.secondary.close();
        this.closeInternal();
    }

    public final void closeInternal() {
        boolean isClosed;
        CallbackToFutureAdapter.Completer<Void> completer;
        synchronized (this.lock) {
            // The reader is closed and the pending future is released only when the capturer is
            // closed with nothing processing. The completer is read under the lock and completed
            // outside it, with null, after both processors' close futures finish.
            isClosed = this.closed && !this.processing;
            completer = this.closeCompleter;
            if (isClosed && this.imageReader != null) {
                this.imageReader.close();
            }
        }

        if (isClosed && completer != null) {
            this.combinedFuture.addListener(new ReleaseCallbackTask(completer), ExecutorHolder.directExecutor());
        }
    }

    @Override
    public final void onOutputSurface(@NonNull Surface surface, int i) {
        secondary.onOutputSurface(surface, i);
    }

    @Override
    public final void onResolutionUpdate(@NonNull Size size) {
        // Each resolution change builds a new reader of that size with format 35 and maxImages
        // buffers. The primary gets its surface before its own resolution update, and the listener
        // is attached last.
        ImageReaderProxy imageReaderProxy = new ImageReaderProxy(ImageReader.newInstance(size.getWidth(), size.getHeight(), 35, maxImages));
        this.imageReader = imageReaderProxy;
        this.primary.onOutputSurface(imageReaderProxy.getSurface(), 35);
        this.primary.onResolutionUpdate(size);
        secondary.onResolutionUpdate(size);
        this.imageReader.setOnImageAvailableListener(new CaptureImageListener(this), ExecutorHolder.directExecutor());
    }
}
