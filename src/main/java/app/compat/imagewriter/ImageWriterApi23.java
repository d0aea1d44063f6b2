/*
 * Groups thin static wrappers for the ImageWriter calls available from API 23: creating a writer
 * for a surface, dequeuing an input image, queuing an image back and closing the writer. These
 * version-specific calls live in one class, and ImageWriterCompat checks the SDK level before
 * calling into it.
 */
package app.compat.imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class ImageWriterApi23 {

    @NonNull
    public static Image dequeueImage(@NonNull ImageWriter writer) {
        return writer.dequeueInputImage();
    }

    @NonNull
    public static ImageWriter newInstance(@NonNull Surface surface, int maxImages) {
        return ImageWriter.newInstance(surface, maxImages);
    }

    public static void queueInputImage(@NonNull ImageWriter writer, @NonNull Image image) {
        writer.queueInputImage(image);
    }

    public static void closeWriter(ImageWriter writer) {
        writer.close();
    }
}
