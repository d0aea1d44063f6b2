/*
 * The callback an image ring buffer runs on each image it removes, with a shared do-nothing
 * default.
 */
package app.camera2;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;

/** What an image buffer does with an image it drops; NO_OP leaves it to the buffer. */
public interface ImageReleaser extends RingBuffer.OnRemoveCallback<ImageProxy> {
    ImageReleaser NO_OP = image -> {
    };
}
