package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

/**
 * Stand-in for the camera's frame stream, which CameraX does not deliver under Robolectric: it
 * hands an ImageAnalysis.Analyzer generated frames, {@link #frameIntervalMs} apart, each a
 * solid colour that changes from frame to frame ({@link #colorOf}), so what the app's scan code
 * builds from them can be traced back to the frames.
 */
public final class FrameSource {
    public final int width;
    public final int height;
    public long frameIntervalMs = 33;
    private int next;

    public FrameSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Colour of frame {@code index}. */
    public static int colorOf(int index) {
        return Color.rgb((index * 37) % 256, (index * 11) % 256, 255 - (index * 5) % 256);
    }

    /** Delivers the next {@code count} frames to {@code analyzer}. */
    public void feed(ImageAnalysis.Analyzer analyzer, int count) {
        // Frames reach the analyzer at once on the calling thread, whereas CameraX calls an
        // analyzer on the executor it was set with.
        for (int i = 0; i < count; i++, next++) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colorOf(next));
            analyzer.analyze(new Frame(bitmap, next * frameIntervalMs * 1_000_000L));
        }
    }

    /** Index of the frame delivered next. */
    public int nextIndex() {
        return next;
    }

    private static final class Frame implements ImageProxy, ImageInfo {
        private final Bitmap bitmap;
        private final long timestamp;
        private Rect crop;

        Frame(Bitmap bitmap, long timestamp) {
            this.bitmap = bitmap;
            this.timestamp = timestamp;
            this.crop = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        /**
         * Closing does nothing here and getPlanes gives none, whereas in CameraX each frame has at
         * least one plane and an analyzer that never closes its frames stops getting new ones.
         */
        @Override public void close() {}
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return android.graphics.PixelFormat.RGBA_8888; }
        @Override public int getHeight() { return bitmap.getHeight(); }
        @Override public int getWidth() { return bitmap.getWidth(); }
        @Override public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
        @Override public ImageInfo getImageInfo() { return this; }
        @Override public android.media.Image getImage() { return null; }
        @Override public Bitmap toBitmap() { return bitmap; }
        @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getRotationDegrees() { return 0; }
        @Override public void populateExifData(ExifData.Builder builder) {}
    }
}
