/*
 * Factory that creates a platform ImageReader with the given size, format and buffer count and
 * returns it wrapped in ImageReaderProxy.
 */
package app.gl;

import android.media.ImageReader;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cameraimpl.ImageReaderHandle;

@RequiresApi(21)
public final class ImageReaders {
    @NonNull
    public static ImageReaderHandle newImageReader(int width, int height, int format, int maxImages) {
        return new ImageReaderProxy(ImageReader.newInstance(width, height, format, maxImages));
    }
}
