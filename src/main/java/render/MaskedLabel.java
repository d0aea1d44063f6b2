/*
 * Draws a single-line label together with an icon tinted by color, in two states given by
 * isActive. When active, drawBackground paints the icon only where the canvas is still
 * transparent, and the labels shift up by the top padding. When inactive, drawForeground paints
 * the icon over the canvas and, with autoContrast, picks the text colour from color.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Color;

import draw.DrawUtils;
import textlayout.TextLayoutConfig;
import textlayout.TextLayoutRequest;
import text.path.ImageSizeCache;
import text.path.ScalableRect;
import text.path.StringList;

public class MaskedLabel extends SingleLineText {
    public final ImageSizeCache icon;
    public final Rect clip;
    public int color;
    public boolean pressed;
    public boolean autoContrast;
    public boolean enabled;

    public MaskedLabel(StringList stringList, float width, TextLayoutConfig layoutConfig, ImageSizeCache imageSizeCache, ScalableRect copyOf, Rect rect) {
        super(stringList, width, layoutConfig);
        this.icon = imageSizeCache;
        this.clip = rect;
        // -1 is opaque white as an ARGB int, so the default tint is white.
        this.color = -1;
        this.padding.set(copyOf);
        this.autoContrast = true;
        this.enabled = true;
    }

    public final boolean isActive() {
        return this.enabled || this.pressed;
    }

    @Override
    public final void drawForeground(Canvas canvas) {
        // The chosen colour is written into the shared style, so it persists and drawLabels uses
        // it on later draws; alpha plays no part in the sum.
        if (this.autoContrast && !isActive()) {
            // pure white background gets black text, anything else white text
            if (Color.red(this.color) + Color.green(this.color) + Color.blue(this.color) == 765) {
                this.style.lineCount = Color.BLACK;
            } else {
                this.style.lineCount = -1;
            }
        }
        if (!isActive() && this.icon != null) {
            ScalableRect bounds = getBounds();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            DrawUtils.applyColor(paint, this.color);
            DrawUtils.drawImage(canvas, this.icon, bounds, paint, 1, this.clip);
        }
    }

    @Override
    public final void drawBackground(Canvas canvas) {
        if (isActive() && this.icon != null) {
            ScalableRect bounds = getBounds();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            DrawUtils.applyColor(paint, this.color);
            // SRC_OUT keeps the icon only where the destination is transparent, cutting it away
            // under anything already drawn.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            DrawUtils.drawImage(canvas, this.icon, bounds, paint, 1, this.clip);
        }
    }

    @Override
    public final ScalableRect copyBounds() {
        ScalableRect copyOf = ScalableRect.copyOf(getBounds());
        // Insets the bounds by the padding; bounds 100x40 with a padding of 10 all round give x
        // 10–90 and y 10–30.
        copyOf.top += this.padding.top;
        copyOf.left += this.padding.left;
        copyOf.right -= this.padding.right;
        copyOf.bottom -= this.padding.bottom;
        return copyOf;
    }

    @Override
    public ScalableRect getLabelRect(TextLayoutRequest textLayoutRequest) {
        ScalableRect copyOf = ScalableRect.copyOf(ScalableRect.copyOf(textLayoutRequest.font));
        if (isActive()) {
            // Moves the label up by the top padding, e.g. 8 units up when padding.top is 8.
            copyOf.offset(0.0f, -this.padding.top);
        }
        return copyOf;
    }
}
