/*
 * Calls the ImageWriter factory that takes an explicit image format, which can be called directly
 * from API 29, so no reflection is needed on those versions.
 */
package app.compat.imagewriter;

import android.media.ImageWriter;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(29)
public final class ImageWriterApi29 {

    @NonNull
    public static ImageWriter newInstance(@NonNull Surface surface, int maxImages, int format) {
        return ImageWriter.newInstance(surface, maxImages, format);
    }
}
