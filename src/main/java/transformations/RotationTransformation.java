package transformations;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import app.model.RotationData;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Stand-in for the shrunk rotate / flip Glide transformation of the AlnoZa banner (AlnoZaActivityBinding): mirrors
 * the bitmap on each axis whose flip value is negative, then turns it by the rotation; no data = unchanged.
 */
public final class RotationTransformation extends BitmapTransformation {
    private final RotationData data;

    public RotationTransformation(RotationData data) {
        this.data = data;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (data == null) return toTransform;
        Matrix matrix = new Matrix();
        matrix.postScale(data.getFlipH() < 0 ? -1f : 1f, data.getFlipV() < 0 ? -1f : 1f);
        matrix.postRotate(data.getRotate());
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Equal rotation data print alike, so they share cache entries; null gives "rotatenull".
        messageDigest.update(("rotate" + data).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RotationTransformation && Objects.equals(data, ((RotationTransformation) other).data);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(data) * 31 + 7;
    }
}
