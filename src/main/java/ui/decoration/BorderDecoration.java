package ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;

import draw.DrawUtils;
import text.path.ImageSizeCache;
import text.path.ScalableRect;
import text.path.SizeF2;
import lazy.LazyFactory;
import kotlin.Lazy;

/**
 * A class representing a border decoration.
 */
public final class BorderDecoration implements Decoration {
    /**
     * The top element of the border decoration.
     */
    public final ImageSizeCache topElement;

    /**
     * The left element of the border decoration.
     */
    public final ImageSizeCache leftElement;

    /**
     * The right element of the border decoration.
     */
    public final ImageSizeCache rightElement;

    /**
     * The bottom element of the border decoration.
     */
    public final ImageSizeCache bottomElement;

    /**
     * The fraction of the top element of the border decoration.
     */
    public final float topFraction;

    /**
     * The fraction of the left element of the border decoration.
     */
    public final float leftFraction;

    /**
     * The fraction of the right element of the border decoration.
     */
    public final float rightFraction;

    /**
     * The fraction of the bottom element of the border decoration.
     */
    public final float bottomFraction;

    /**
     * The ScalableRect representing the top element's position and size.
     */
    public ScalableRect topRect;

    /**
     * The ScalableRect representing the left element's position and size.
     */
    public ScalableRect leftRect;

    /**
     * The ScalableRect representing the right element's position and size.
     */
    public ScalableRect rightRect;

    /**
     * The ScalableRect representing the bottom element's position and size.
     */
    public ScalableRect bottomRect;

    /**
     * The LoadResult representing the Paint used for drawing the border decoration.
     */
    public final Lazy<Paint> paint;

    /**
     * Creates a border decoration from up to four edge elements and the fraction of the
     * path inset that each of them covers.
     */
    public BorderDecoration(ImageSizeCache topElement, ImageSizeCache leftElement, ImageSizeCache rightElement,
                            ImageSizeCache bottomElement, float topFraction, float leftFraction,
                            float rightFraction, float bottomFraction) {
        this.topElement = topElement;
        this.leftElement = leftElement;
        this.rightElement = rightElement;
        this.bottomElement = bottomElement;
        this.topFraction = topFraction;
        this.leftFraction = leftFraction;
        this.rightFraction = rightFraction;
        this.bottomFraction = bottomFraction;
        // The paint comes from PaintFactory through LazyHelper.lazy, not from the constructor; the
        // argument 3 is passed as is.
        this.paint = LazyFactory.create(3, PaintFactory.instance);
    }

    /**
     * Gets the value of the Paint used for drawing the border decoration.
     *
     * @return The Paint used for drawing the border decoration.
     */
    public final Paint getPaint() {
        return this.paint.getValue();
    }

    /**
     * Draws the border decoration on the given Canvas with the given alpha value.
     *
     * @param canvas The Canvas to draw the border decoration on.
     * @param alpha The alpha value to use for drawing the border decoration.
     */
    @Override
    public final void draw(Canvas canvas, int alpha) {
        // Alpha is set on the one paint before any edge is drawn, so all edges share it and the
        // paint keeps it after draw returns.
        DrawUtils.applyAlpha(this.getPaint(), alpha);

        // Only edges that have an element are drawn. Layout assigns a rect only to those edges, so
        // layout must have run before draw.
        if (this.topElement != null)
            DrawUtils.drawImage(canvas, this.topElement, this.topRect, this.getPaint(), 2, null);

        if (this.leftElement != null)
            DrawUtils.drawImage(canvas, this.leftElement, this.leftRect, this.getPaint(), 2, null);

        if (this.rightElement != null)
            DrawUtils.drawImage(canvas, this.rightElement, this.rightRect, this.getPaint(), 2, null);

        if (this.bottomElement != null)
            DrawUtils.drawImage(canvas, this.bottomElement, this.bottomRect, this.getPaint(), 2, null);

    }

    /**
     * Splits the bitmap bounds into one strip per present edge, each as deep as the scaled
     * path inset on that side times the edge's fraction.
     */
    @Override
    public final void layout(final SizeF2 adjustedSize, final ScalableRect path) {
        // The scale is set on a copy, so the caller's path is not rescaled here.
        final ScalableRect calculatedPath = ScalableRect.copyOf(path);
        calculatedPath.scale(adjustedSize.width);

        final float width = adjustedSize.width;
        final float height = adjustedSize.height;
        final ScalableRect bitmapRect = new ScalableRect();
        bitmapRect.set(0F, 0F, width, height);

        // Each strip starts as the whole bitmap rect and only one side is pulled in. Example:
        // width 200, height 100, scaled top inset 20 and topFraction 0.5 give a top strip from 0,0
        // to 200,10. A fraction of 0 gives a strip of zero depth.
        if(this.topElement != null) {
            this.topRect = ScalableRect.copyOf(bitmapRect);
            topRect.bottom = bitmapRect.top + (calculatedPath.top * topFraction);
        }

        if(this.leftElement != null) {
            this.leftRect = ScalableRect.copyOf(bitmapRect);
            leftRect.right = bitmapRect.left + (calculatedPath.left * leftFraction);
        }

        if(this.rightElement != null) {
            this.rightRect = ScalableRect.copyOf(bitmapRect);
            // Right and bottom strips are measured inward from the far edge, so the path's right
            // and bottom values are used as inset depths, not coordinates. Example: width 200,
            // scaled right inset 30 and rightFraction 1 put the strip's left at 170.
            rightRect.left = bitmapRect.right - (calculatedPath.right * rightFraction);
        }

        if(this.bottomElement != null) {
            this.bottomRect = ScalableRect.copyOf(bitmapRect);
            bottomRect.top = bitmapRect.bottom - (calculatedPath.bottom * bottomFraction);
        }
    }
}
