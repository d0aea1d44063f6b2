/*
 * Defines the common base for image metadata: subclasses supply the tag bundle, timestamp,
 * rotation and sensor-to-buffer matrix, while the static factory builds the ImageInfoValue
 * implementation and EXIF population stays fixed here.
 */
package app.gl;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import cameraimpl.TagBundle;
import camerautils.ExifData;

@RequiresApi(21)
public abstract class AbstractImageInfo implements ImageInfo {
    @NonNull
    public static ImageInfo create(@NonNull TagBundle tagBundle, long timestamp, int rotationDegrees, @NonNull Matrix sensorToBufferTransform) {
        return new ImageInfoValue(tagBundle, timestamp, rotationDegrees, sensorToBufferTransform);
    }
    @Override
    @NonNull
    public abstract TagBundle getTagBundle();
    /**
     * Final so every subclass writes the same EXIF data: only the rotation degrees reach the
     * builder, nothing else.
     */
    @Override
    public final void populateExifData(@NonNull ExifData.Builder builder) {
        builder.setOrientationDegrees(getRotationDegrees());
    }
    @Override
    public abstract long getTimestamp();
    public abstract int getRotationDegrees();
    @NonNull
    public abstract Matrix getTransformMatrix();
}
