/*
 * A mutable holder for a font source, a paint alignment, a line count that starts at -1, and line
 * spacing that starts at 0.
 */
package textlayout;

import android.graphics.Paint;

import text.path.FontSource;

public final class TextLayoutConfig {
    public int lineCount = -1;
    public Paint.Align align;
    public FontSource style;
	public float lineSpacing = 0;
	
	public TextLayoutConfig(FontSource style, Paint.Align align) {
		this.style = style;
		this.align = align;
	}
}
