/*
 * Keeps up to three recent camera frames whose focus, exposure and white balance have settled,
 * with the newest frame first. Frames arrive through enqueueIfSettled, which closes frames that
 * are unsettled or lack metadata. The remaining frames go to enqueue, which, when the buffer is
 * full, evicts the oldest frame via dequeue and closes it after leaving the lock.
 */
package camera.config;

import app.camera2.ImageReleaser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;

import java.util.ArrayDeque;
import java.util.Objects;

/**
 * A fixed-size ring buffer of captured images.
 */
@RequiresApi(21)
public final class ZslRingBuffer {
    /**
     * This is the maximum number of frames kept, so the fourth accepted frame evicts the first.
     */
    private static final int DEFAULT_CAPACITY = 3;

    @Nullable
    public final ImageReleaser releaser;

    public final Object lock;

    /**
     * New frames are added at the head, so removeLast always takes the oldest frame.
     */
    public final ArrayDeque<ImageProxy> images;

    public ZslRingBuffer() {
        ImageReleaser defaultReleaser = ImageReleaser.NO_OP;
        this.lock = new Object();
        this.images = new ArrayDeque<>(DEFAULT_CAPACITY);
        this.releaser = defaultReleaser;
    }

    private void enqueue(@NonNull ImageProxy image) {
        Object removedImage = null;
        synchronized (lock) {
            if (images.size() >= DEFAULT_CAPACITY) {
                // Remove the last image if buffer is full.
                removedImage = dequeue();
            }
            // Add the image to the front of the buffer.
            images.addFirst(image);
        }

        // Release the image after synchronization
        if (releaser != null && removedImage != null) {
            ((ImageProxy) removedImage).close();
        }
    }

    /**
     * Removes and returns the oldest frame. On an empty deque, removeLast throws
     * NoSuchElementException, which enqueue avoids by checking the size first.
     */
    public final Object dequeue() {
        synchronized (lock) {
            return images.removeLast();
        }
    }

    /**
     * Enqueues the image if its 3A status is good, otherwise closes it.
     *
     * @param image the image to check the 3A status.
     */
    public final void enqueueIfSettled(@NonNull ImageProxy image) {
        ImageInfo imageInfo = image.getImageInfo();
        CameraCaptureResult captureResult = null;
        // Without a camera capture result the 3A state cannot be judged, so such frames are closed
        // and dropped.
        if (imageInfo instanceof CameraCaptureResultImageInfo) {
            captureResult = ((CameraCaptureResultImageInfo) imageInfo).getCameraCaptureResult();
        }
        if (captureResult == null) {
            image.close();
            return;
        }

        // Autofocus counts as settled when it is locked or passively focused, while exposure and
        // white balance count only when converged.
        boolean isAfOk =
                captureResult.getAfState() == AfState.LOCKED_FOCUSED
                        || captureResult.getAfState() == AfState.PASSIVE_FOCUSED;
        boolean isAeOk = captureResult.getAeState() == AeState.CONVERGED;
        boolean isAwbOk =
                captureResult.getAwbState() == AwbState.CONVERGED;

        // All three checks must pass; for example, a passively focused frame whose exposure has
        // not converged is closed rather than kept.
        if (isAfOk && isAeOk && isAwbOk) {
            enqueue(image);
        } else {
            Objects.requireNonNull(releaser);
            image.close();
        }
    }
}
