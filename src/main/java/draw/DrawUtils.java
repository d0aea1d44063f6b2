package draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import binding.AppContextHolder;
import text.path.ImageSizeCache;

/** Draws the text templates' image assets: tinted, optionally mirrored, optionally stretched around fixed borders. */
public final class DrawUtils {
    private static final SparseArray<Bitmap> BITMAPS = new SparseArray<>();

    private DrawUtils() {
    }

    /** Tints what the paint draws with {@code color} (the assets are white masks). */
    public static void applyColor(Paint paint, int color) {
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /** Sets the alpha (0-255) that everything drawn with the paint gets (decorations fade with their layer). */
    public static void applyAlpha(Paint paint, int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Draws {@code image} into {@code bounds}; mode 2 mirrors it horizontally. {@code borders} (image pixels from the
     * left, top, right and bottom edges) stay unstretched, scaled with the image height, while the middle stretches.
     */
    public static void drawImage(Canvas canvas, ImageSizeCache image, RectF bounds, Paint paint, int mode, Rect borders) {
        Context context = AppContextHolder.context;
        canvas.save();
        if (mode == 2) {
            canvas.scale(-1f, 1f, bounds.centerX(), bounds.centerY());
        }
        Bitmap bitmap = bitmap(context, image.resId);
        if (bitmap == null) {
            Drawable drawable = ContextCompat.getDrawable(context, image.resId);
            if (drawable != null) {
                drawable.setBounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
                drawable.setColorFilter(paint.getColorFilter());
                drawable.draw(canvas);
            }
        } else if (borders == null || (borders.left | borders.top | borders.right | borders.bottom) == 0) {
            canvas.drawBitmap(bitmap, null, bounds, paint);
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float k = Math.min(bounds.height() / h, bounds.width() / w);
            int[] sx = {0, borders.left, w - borders.right, w};
            int[] sy = {0, borders.top, h - borders.bottom, h};
            float[] dx = {bounds.left, bounds.left + borders.left * k, bounds.right - borders.right * k, bounds.right};
            float[] dy = {bounds.top, bounds.top + borders.top * k, bounds.bottom - borders.bottom * k, bounds.bottom};
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 3; col++) {
                    if (sx[col + 1] > sx[col] && sy[row + 1] > sy[row] && dx[col + 1] > dx[col] && dy[row + 1] > dy[row]) {
                        canvas.drawBitmap(bitmap, new Rect(sx[col], sy[row], sx[col + 1], sy[row + 1]),
                                new RectF(dx[col], dy[row], dx[col + 1], dy[row + 1]), paint);
                    }
                }
            }
        }
        canvas.restore();
    }

    /** The resource decoded as a bitmap (kept for later draws), or null when it is not a bitmap. */
    private static synchronized Bitmap bitmap(Context context, int resId) {
        Bitmap bitmap = BITMAPS.get(resId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            if (bitmap != null) {
                BITMAPS.put(resId, bitmap);
            }
        }
        return bitmap;
    }
}
