package text.layout;

import android.graphics.Canvas;

import text.path.ScalableRect;
import text.path.SizeF2;
import text.result.LayoutResult;

/** A template's decoration around the laid-out lines: may resize the page, and draws behind the lines. */
public abstract class LayoutAdjuster {
    /** Adapts the page size to the decoration; {@code padding} is the layout's padding as fractions of the width. */
    public void apply(SizeF2 size, ScalableRect padding) {
    }

    /** Draws the decoration in page units, before the lines, tinted with {@code color}. */
    public abstract void draw(Canvas canvas, LayoutResult layout, int color);
}
