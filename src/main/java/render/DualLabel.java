/*
 * Draws a single line of text flanked by two images. getImageSize fits the doubled image width
 * around the measured first line and halves the result. copyBounds narrows the text area by that
 * width on each side, and createLabels places the first image at the bounds origin and the second
 * just past the text. createLabels must run before drawLabels, since the image rects stay null
 * until then.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Size;

import draw.DrawUtils;

import java.util.List;

import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.ImageSizeCache;
import text.path.ScalableRect;
import text.path.SizeF2;
import text.path.StringList;
import text.path.TextPathMeasurer;
import util.SizeFitter;
import collections.CollectionUtils;

public final class DualLabel extends SingleLineText {
    public ImageSizeCache firstImage;
    public ImageSizeCache secondImage;
    public ScalableRect firstRect;
    public ScalableRect secondRect;
    public Paint paint;

    public DualLabel(StringList stringList, float width, TextLayoutConfig layoutConfig, ImageSizeCache imageSizeCache, ImageSizeCache imageSizeCache2) {
        super(stringList, width, layoutConfig);
        this.firstImage = imageSizeCache;
        this.secondImage = imageSizeCache2;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public final List<TextLayoutRequest> createLabels() {
        List<TextLayoutRequest> createLabels = super.createLabels();
        // Relies on super.createLabels returning at least one request; only the first one
        // positions the images.
        TextLayoutRequest layoutRequest = createLabels.get(0);
        this.firstRect = new ScalableRect();
        this.firstRect.top = getBounds().top;
        this.firstRect.left = getBounds().left;
        this.firstRect.right = this.firstRect.left + getImageSize().width;
        this.firstRect.bottom = this.firstRect.top + getImageSize().height;
        ScalableRect font = layoutRequest.font;
        float width = font.width();
        // the second image sits right after the text
        this.secondRect = ScalableRect.copyOf(this.firstRect);
        // With images 20 wide and text 100 wide, the first image spans x 0–20 and the second x
        // 120–140.
        this.secondRect.offset(this.firstRect.width() + width, 0.0f);
        return createLabels;
    }

    @Override
    public final ScalableRect copyBounds() {
        ScalableRect copyOf = ScalableRect.copyOf(super.copyBounds());
        SizeF2 imageSize = getImageSize();
        copyOf.left += imageSize.width;
        // Both sides shrink by one image width, so bounds 200 wide narrow to 160 when the images
        // are 20 wide.
        copyOf.right -= imageSize.width;
        return copyOf;
    }

    public final SizeF2 getImageSize() {
        Size size = this.firstImage.getSize();
        String firstLine = CollectionUtils.firstOrNull(this.frame.splitIntoLines(1));
        if (firstLine != null) {
            TextPathMeasurer measurer = new TextPathMeasurer(this.style.style);
            ScalableRect output = new ScalableRect();
            measurer.measureText(firstLine, output, Paint.Align.LEFT);
            // fit both images together with the text, then split the width between them
            float[] fitted = SizeFitter.fitAroundText(getBounds().width(), size.getWidth() * 2, size.getHeight(), output.width(), output.height());
            // With 30-wide images the fitter is given 60; if it returns a width of 50, each image
            // is 25 wide.
            return new SizeF2(fitted[0] / 2, fitted[1]);
        }
        // With no text line the image keeps its own size.
        return new SizeF2(size);
    }

    @Override
    public final void drawLabels(Canvas canvas) {
        super.drawLabels(canvas);
        // The images are drawn after the text, tinted with style.lineCount.
        DrawUtils.applyColor(this.paint, this.style.lineCount);
        DrawUtils.drawImage(canvas, this.firstImage, this.firstRect, this.paint, 1, null);
        DrawUtils.drawImage(canvas, this.secondImage, this.secondRect, this.paint, 1, null);
    }
}
