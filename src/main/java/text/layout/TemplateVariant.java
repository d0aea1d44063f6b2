/*
 * Draws background images behind a laid-out template's lines. Each line gets one of four images
 * and height factors, chosen by its position in the list.
 */
package text.layout;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

import draw.DrawUtils;
import render.LabelElement;
import text.path.ImageSizeCache;
import text.path.ScalableRect;
import text.result.LayoutResult;

/**
 * Equal-width line backgrounds: one image behind the first line, two alternating ones behind the middle lines and one
 * behind the last; each spans the page width and is as tall as its line times its height factor, centred on the line.
 * A missing (null) image leaves that line bare.
 */
public final class TemplateVariant extends LayoutAdjuster {
    /**
     * The image for each line role. Any of them may be null, and then lines in that role get no
     * image.
     */
    private final ImageSizeCache first;
    private final ImageSizeCache middle;
    private final ImageSizeCache middleAlt;
    private final ImageSizeCache last;
    /**
     * Extra height as a fraction of the line height: 0.2 makes the image 1.2 times as tall as its
     * line.
     */
    private final float firstHeight;
    private final float middleHeight;
    private final float middleAltHeight;
    private final float lastHeight;

    public TemplateVariant(ImageSizeCache first, ImageSizeCache middle, ImageSizeCache middleAlt, ImageSizeCache last,
            float firstHeight, float middleHeight, float middleAltHeight, float lastHeight) {
        this.first = first;
        this.middle = middle;
        this.middleAlt = middleAlt;
        this.last = last;
        this.firstHeight = firstHeight;
        this.middleHeight = middleHeight;
        this.middleAltHeight = middleAltHeight;
        this.lastHeight = lastHeight;
    }

    @Override
    public void draw(Canvas canvas, LayoutResult layout, int color) {
        // Bitmap filtering smooths the images when they are scaled; applyColor supplies the tint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        DrawUtils.applyColor(paint, color);
        List<LabelElement> labels = layout.labels;
        // Starts at the page's top padding. TextLayoutBuilder draws the overlay before translating
        // into the padding, so the line positions are rebuilt here in page units.
        float top = layout.padding.top;
        for (int i = 0; i < labels.size(); i++) {
            float lineHeight = labels.get(i).size.height;
            ImageSizeCache image;
            float factor;
            // First and last take priority over alternation. One line uses first; two use first
            // then last; four use first, middle, middleAlt, then last.
            if (i == 0) {
                image = first;
                factor = firstHeight;
            } else if (i == labels.size() - 1) {
                image = last;
                factor = lastHeight;
            } else if (i % 2 == 1) {
                image = middle;
                factor = middleHeight;
            } else {
                image = middleAlt;
                factor = middleAltHeight;
            }
            if (image != null) {
                // Example: a line height of 100 and a factor of 0.2 give 120, reaching 10 above
                // and 10 below the line.
                float height = lineHeight * (1f + factor);
                float centre = top + lineHeight / 2f;
                ScalableRect bounds = new ScalableRect();
                // Spans the whole page width, padding included.
                bounds.set(0f, centre - height / 2f, layout.size.width, centre + height / 2f);
                DrawUtils.drawImage(canvas, image, bounds, paint, 1, null);
            }
            // Takes the same step TextLayoutBuilder takes between lines, so each image stays
            // centred on its line.
            top += lineHeight + layout.lineSpacing;
        }
    }
}
