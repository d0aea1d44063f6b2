/*
 * Measures the outline bounds of text in one typeface. A single lazily built Path and TextPaint
 * are shared across all calls.
 */
package text.path;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;

import kotlin.Lazy;

import lazy.LazyFactory;

public final class TextPathMeasurer {
    public final Lazy<TextPaint> paint;
    public final Lazy<Path> path;
    public final Typeface typeface;

    public TextPathMeasurer(Typeface typeface) {
        this.typeface = typeface;
        this.path = LazyFactory.create(3, Path::new);
        this.paint = LazyFactory.create(3, new TextPaintFactory(this));
    }

    public TextPathMeasurer(FontSource fontSource) {
        this(fontSource.loadTypeface());
    }

    /**
     * Sets the paint to size 1000 and the given alignment, and lays out the glyph outline with its
     * origin at 0,0. It then writes the path's exact bounds into bounds and returns that same
     * object. The bounds are in units of that fixed size, and each call overwrites the shared path
     * and paint settings.
     */
    public final ScalableRect measureText(String text, ScalableRect bounds, Paint.Align align) {
        TextPaint textPaint = (TextPaint)this.paint.getValue();
        textPaint.setTextSize(1000.0f);
        textPaint.setTextAlign(align);
        textPaint.getTextPath(text, 0, text.length(), 0.0f, 0.0f, this.path.getValue());
        this.path.getValue().computeBounds(bounds, true);
        return bounds;
    }
}
