/*
 * Holds static helpers for converting time units, taking the bounding rectangle of a point list,
 * and loading a bitmap from a path scaled down and turned upright. It also supplies a flag value
 * through FlagSupplier. loadScaledBitmap opens the path up to three times: first to read the
 * stored orientation, then (when a target size is given) to read only the image bounds and pick a
 * power-of-two sample size, and last to decode the pixels. The decoded bitmap is then rotated or
 * mirrored by a Matrix chosen from the orientation. Errors during a stream read close that stream
 * and propagate, while running out of memory while decoding pixels yields null.
 */
package app.media2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import support.FileUtils;
import flags.FlagHolder;
import flags.FlagRegistry;
import flags.FlagSupplier;
import flagvalues.FlagValues;

public class MediaUtils implements FlagSupplier {
    public static final MediaHelper defaultHelper = new MediaHelper();
    public static final MediaUtils instance = new MediaUtils();
    public static final MediaUtils secondaryInstance = new MediaUtils();

    public static final long convertTime(long value, duration.DurationScale sourceUnit, duration.DurationScale targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at the long bounds, so 1,500 ms
        // converted to seconds gives 1.
        return targetUnit.timeUnit.convert(value, sourceUnit.timeUnit);
    }

    @Override
    public Object get() {
        FlagHolder flagHolder = FlagRegistry.holder;
        // Returns the value read from FlagValues.instance at the time of each call.
        return FlagValues.instance.get().readValue();
    }

    public static final RectF boundingRect(List<PointF> list) {
        PointF minXPoint;
        PointF minYPoint;
        PointF maxXPoint;
        PointF maxYPoint;
        // Each of the four passes keeps the first point with the extreme coordinate. An empty list
        // leaves all four extremes null and yields a zero rectangle at the origin.
        Iterator<PointF> minXIterator = list.iterator();
        if (minXIterator.hasNext()) {
            PointF candidate = minXIterator.next();
            if (!minXIterator.hasNext()) {
                minXPoint = candidate;
            } else {
                float minX = candidate.x;
                do {
                    PointF point = minXIterator.next();
                    float x = point.x;
                    // Float.compare orders NaN above every number, so a NaN coordinate becomes a
                    // minimum only if every point has NaN there, but it wins any maximum pass.
                    if (Float.compare(minX, x) > 0) {
                        candidate = point;
                        minX = x;
                    }
                } while (minXIterator.hasNext());
                minXPoint = candidate;
            }
        } else {
            minXPoint = null;
        }
        float bottom = 0.0f;
        float left = minXPoint != null ? minXPoint.x : 0.0f;
        Iterator<PointF> minYIterator = list.iterator();
        if (minYIterator.hasNext()) {
            PointF candidate = minYIterator.next();
            if (!minYIterator.hasNext()) {
                minYPoint = candidate;
            } else {
                float minY = candidate.y;
                do {
                    PointF point = minYIterator.next();
                    float y = point.y;
                    if (Float.compare(minY, y) > 0) {
                        candidate = point;
                        minY = y;
                    }
                } while (minYIterator.hasNext());
                minYPoint = candidate;
            }
        } else {
            minYPoint = null;
        }
        float top = minYPoint != null ? minYPoint.y : 0.0f;
        Iterator<PointF> maxXIterator = list.iterator();
        if (maxXIterator.hasNext()) {
            PointF candidate = maxXIterator.next();
            if (!maxXIterator.hasNext()) {
                maxXPoint = candidate;
            } else {
                float maxX = candidate.x;
                do {
                    PointF point = maxXIterator.next();
                    float x = point.x;
                    if (Float.compare(maxX, x) < 0) {
                        candidate = point;
                        maxX = x;
                    }
                } while (maxXIterator.hasNext());
                maxXPoint = candidate;
            }
        } else {
            maxXPoint = null;
        }
        float right = maxXPoint != null ? maxXPoint.x : 0.0f;
        Iterator<PointF> maxYIterator = list.iterator();
        if (maxYIterator.hasNext()) {
            PointF candidate = maxYIterator.next();
            if (!maxYIterator.hasNext()) {
                maxYPoint = candidate;
            } else {
                float maxY = candidate.y;
                do {
                    PointF point = maxYIterator.next();
                    float y = point.y;
                    if (Float.compare(maxY, y) < 0) {
                        candidate = point;
                        maxY = y;
                    }
                } while (maxYIterator.hasNext());
                maxYPoint = candidate;
            }
        } else {
            maxYPoint = null;
        }
        if (maxYPoint != null) {
            bottom = maxYPoint.y;
        }
        // Points (1,5) and (3,2) give left 1, top 2, right 3 and bottom 5, so top holds the
        // smallest y.
        return new RectF(left, top, right, bottom);
    }

    public static final RectF createRectFromSize(int width, int height) {
        float origin = (float) 0;
        // The rectangle spans from the origin to width and height.
        return new RectF(origin, origin, (float) width, (float) height);
    }

    public Bitmap loadScaledBitmap(Context context, String path, int reqWidth, int reqHeight) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            // A null stream leaves orientation at 1, which the switch below maps to no transform.
            InputStream exifStream = FileUtils.openStream(context, path);
            int sampleSize = 1;
            int orientation;
            if (exifStream != null) {
                try {
                    // A missing Orientation attribute reads as 0, which also falls to the switch's
                    // default and skips the transform.
                    orientation = new exif.ExifReader(exifStream).getIntAttribute("Orientation", 0);
                } catch (Throwable error) {
                    streams.Closeables.closeFinally(exifStream, error);
                    throw error;
                }
                streams.Closeables.closeFinally(exifStream, null);
            } else {
                orientation = 1;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Passing -1 for either requested dimension skips sampling and decodes at full size
            // with default options.
            if (!(reqWidth == -1 || reqHeight == -1)) {
                // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
                // allocates no pixels.
                options.inJustDecodeBounds = true;
                InputStream boundsStream = FileUtils.openStream(context, path);
                if (boundsStream != null) {
                    try {
                        BitmapFactory.decodeStream(boundsStream, null, options);
                    } catch (OutOfMemoryError ignored) {
                    } catch (Throwable error) {
                        streams.Closeables.closeFinally(boundsStream, error);
                        throw error;
                    }
                }
                streams.Closeables.closeFinally(boundsStream, null);
                // Rotated orientations swap width and height.
                tuples.ValuePair dimensions = (orientation == 5 || orientation == 6 || orientation == 7 || orientation == 8) ? new tuples.ValuePair(options.outWidth, options.outHeight) : new tuples.ValuePair(options.outHeight, options.outWidth);
                // After the swap, height and width describe the image as it will appear once
                // rotated, so they are compared with the request in display orientation.
                int height = ((Number) dimensions.first).intValue();
                int width = ((Number) dimensions.second).intValue();
                // The sample size doubles while halving both sides still leaves them at or above
                // the request. Example: a 4000 wide by 3000 high image with a 500 by 500 request
                // goes 2000/1500, then 1000/750, then stops at 500/375. That gives sample size 4
                // and a 1000 by 750 decode. An image already within the request keeps sample size
                // 1.
                if (height > reqHeight || width > reqWidth) {
                    int scaledHeight = (height / (2)) / sampleSize;
                    int scaledWidth = (width / (2)) / sampleSize;
                    while (scaledHeight >= reqHeight && scaledWidth >= reqWidth) {
                        sampleSize *= 2;
                        scaledHeight /= (2);
                        scaledWidth /= (2);
                    }
                }
                options.inSampleSize = sampleSize;
                // Clearing the flag makes the next decode produce real pixels at the chosen sample
                // size.
                options.inJustDecodeBounds = false;
            }
            InputStream bitmapStream = FileUtils.openStream(context, path);
            Bitmap bitmap = null;
            if (bitmapStream != null) {
                try {
                    // An OutOfMemoryError here is swallowed and leaves bitmap null, which is
                    // returned as is.
                    bitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
                } catch (OutOfMemoryError ignored) {
                } catch (Throwable error) {
                    streams.Closeables.closeFinally(bitmapStream, error);
                    throw error;
                }
            }
            streams.Closeables.closeFinally(bitmapStream, null);
            Matrix matrix = new Matrix();
            // Cases 2 to 8 do the following in order: mirror horizontally, rotate 180 degrees,
            // rotate 180 then mirror, rotate 90 then mirror, rotate 90, rotate -90 then mirror,
            // and rotate -90. Any other value, including 1, leaves the bitmap untouched.
            switch (orientation) {
                case 2:
                    matrix.setScale(-1.0f, 1.0f);
                    break;
                case 3:
                    matrix.setRotate(180.0f);
                    break;
                case 4:
                    matrix.setRotate(180.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 5:
                    matrix.setRotate(90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 6:
                    matrix.setRotate(90.0f);
                    break;
                case 7:
                    matrix.setRotate(-90.0f);
                    matrix.postScale(-1.0f, 1.0f);
                    break;
                case 8:
                    matrix.setRotate(-90.0f);
                    break;
                default:
                    matrix = null;
                    break;
            }
            if (!(matrix == null || bitmap == null)) {
                try {
                    // On success the source bitmap is recycled and replaced. If the transform
                    // fails with an exception or out of memory, the untransformed bitmap is
                    // returned.
                    Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    bitmap.recycle();
                    bitmap = createBitmap;
                } catch (Exception e2) {
                    e2.printStackTrace();
                } catch (OutOfMemoryError e3) {
                    e3.printStackTrace();
                }
            }
            return bitmap;
        } catch (Throwable error) {
            // Any Throwable, including checked ones from the stream reads, escapes unchanged and
            // unwrapped even though the method declares none.
            throw rethrowUnchecked(error);
        }
    }

    public static void addSuppressedSafe(Throwable target, Throwable suppressed) {
        try {
            // Looks up addSuppressed reflectively. Any failure of the lookup or the call is
            // swallowed, leaving target unchanged.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target, suppressed);
        } catch (Exception ignored) {
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to a type variable is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw, since the method never
        // returns normally.
        throw (T) thrown;
    }
}
