/*
 * Feeds the zero-shutter-lag control: each time a source signals a new image, the latest one is
 * acquired and queued in the control's image buffer.
 */
package app.camera2;

import java.util.Objects;

import app.gl.Logs;
import cameracore.ImageSource;
import text.TextBuilder;

public final class ZslImageListener implements ImageSource.Listener {
    public final ZslControlImpl zslControl;

    @Override
    public final void onImageAvailable(ImageSource source) {
        ZslControlImpl control = this.zslControl;
        Objects.requireNonNull(control);
        try {
            // A null image is skipped; an IllegalStateException from acquiring is logged with its
            // message and not rethrown, so the callback returns normally.
            androidx.camera.core.j_2 image = source.acquireLatestImage();
            if (image != null) {
                control.imageBuffer.enqueue(image);
            }
        } catch (IllegalStateException e) {
            Logs.error("ZslControlImpl",
                    TextBuilder.create("Failed to acquire latest image IllegalStateException = ").append(e.getMessage()).toString());
        }
    }

    public ZslImageListener(ZslControlImpl zslControl) {
        this.zslControl = zslControl;
    }
}
