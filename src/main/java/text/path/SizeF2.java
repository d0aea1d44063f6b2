/*
 * Mutable float width and height, built either from two floats or from an integer Size whose
 * values are widened to float.
 */
package text.path;

import android.util.Size;

public final class SizeF2 {
    public float width;
    public float height;

    public SizeF2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public SizeF2(Size size) {
        this.width = size.getWidth();
        this.height = size.getHeight();
    }
}
