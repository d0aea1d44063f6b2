package cutout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import binding.AppContextHolder;
import files.FileResult;
import storage.CacheDirs;
import timewarp.scan.video.timewarpscan.R;

/**
 * The shape cut-out's "done" job (ShapeCutoutBinding2): the photo's pixels under the picked shape (where the shape
 * is opaque), saved as a PNG sticker file. Photo and shape are both shown fitted and centred in a view of the given
 * size (the photo's image view and com.shapecutout.ShapeView), so the shape's place on the photo follows from it.
 */
public final class ShapeRequest implements Callable<FileResult> {
    private final Size size;
    private final Bitmap photo;
    private final Bitmap shape;

    public ShapeRequest(Size size, Bitmap photo, Bitmap shape) {
        this.size = size;
        this.photo = photo;
        this.shape = shape;
    }

    @Override
    public FileResult call() throws IOException {
        RectF photoRect = fit(photo);
        RectF shapeRect = fit(shape);
        // Photo pixels per view pixel: the cut keeps the photo's resolution.
        float scale = photo.getWidth() / photoRect.width();
        int width = Math.max(1, Math.round(shapeRect.width() * scale));
        int height = Math.max(1, Math.round(shapeRect.height() * scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(shape, null, new RectF(0, 0, width, height), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(photo, (photoRect.left - shapeRect.left) * scale, (photoRect.top - shapeRect.top) * scale, paint);
        File file = CacheDirs.newStickerFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!result.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return new FileResult.Error(AppContextHolder.context.getString(R.string.error_save));
            }
        }
        return new FileResult.Success(file);
    }

    /** Where a bitmap is drawn when fitted and centred in the view. */
    private RectF fit(Bitmap bitmap) {
        float scale = Math.min(size.getWidth() / (float) bitmap.getWidth(), size.getHeight() / (float) bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        return new RectF((size.getWidth() - width) / 2f, (size.getHeight() - height) / 2f,
                (size.getWidth() + width) / 2f, (size.getHeight() + height) / 2f);
    }
}
