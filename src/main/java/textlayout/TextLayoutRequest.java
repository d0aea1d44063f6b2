/*
 * An immutable bundle of the text, a ScalableRect called font, a FontSource style, a truncate flag
 * and a TextPaint. All five are set once in the constructor and never changed.
 */
package textlayout;

import android.text.TextPaint;

import text.path.FontSource;
import text.path.ScalableRect;

public final class TextLayoutRequest {
    public final String text;
    public final ScalableRect font;
    public final FontSource style;
    public final boolean truncate;
    public final TextPaint paint;

    public TextLayoutRequest(String text, ScalableRect font, FontSource style, boolean truncate, TextPaint paint) {
        this.text = text;
        this.font = font;
        this.style = style;
        this.truncate = truncate;
        this.paint = paint;
    }
}
