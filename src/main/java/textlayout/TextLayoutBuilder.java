package textlayout;

import android.graphics.Canvas;
import android.graphics.Rect;

import render.LabelElement;
import render.MaskedLabel;
import text.result.LayoutResult;

/**
 * Renders a laid-out text template: the page is {@code layout.size} (1000 units wide), drawn at {@code scale};
 * the overlay first, then each line below the previous one (line spacing between), inside the padding.
 */
public final class TextLayoutBuilder {
    /**
     * Must be set before measure or draw is called, since both read it without a null check.
     */
    public LayoutResult layout;
    public float scale = 1f;
    public final Rect bounds = new Rect();

    /** Sets {@link #bounds} to the page in layout units; inverted pages are the same size. */
    public void measure(boolean inverted) {
        // Rounds up, so a width of 1000.2 gives 1001 and the bounds always cover the page.
        bounds.set(0, 0, (int) Math.ceil(layout.size.width), (int) Math.ceil(layout.size.height));
    }

    /** Draws the page in {@code color}; inverted, the masked lines show their text in the line colour instead of cut out. */
    public void draw(Canvas canvas, int color, boolean inverted) {
        // Save and restore wrap the scale and the per-line translations, so the caller's canvas
        // matrix comes back unchanged.
        canvas.save();
        canvas.scale(scale, scale);
        if (layout.overlay != null) {
            // Drawn before the padding translation, so overlays work in page coordinates.
            layout.overlay.draw(canvas, layout, color);
        }
        canvas.translate(layout.padding.left, layout.padding.top);
        for (LabelElement label : layout.labels) {
            label.style.lineCount = color;
            if (label instanceof MaskedLabel) {
                ((MaskedLabel) label).color = color;
                ((MaskedLabel) label).enabled = !inverted;
            }
            label.drawBackground(canvas);
            label.drawLabels(canvas);
            label.drawForeground(canvas);
            // Moves down by the line's height plus the spacing: lines of 100 with spacing 20 start
            // at 0, 120, 240 below the top padding.
            canvas.translate(0f, label.size.height + layout.lineSpacing);
        }
        canvas.restore();
    }
}
