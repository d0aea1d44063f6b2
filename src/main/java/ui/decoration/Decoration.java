/*
 * Decorations are first laid out for a size and path, then drawn.
 */
package ui.decoration;

import android.graphics.Canvas;

import text.path.SizeF2;
import text.path.ScalableRect;

public interface Decoration {
    void layout(SizeF2 adjustedSize, ScalableRect path);
    void draw(Canvas canvas, int offset);
}
