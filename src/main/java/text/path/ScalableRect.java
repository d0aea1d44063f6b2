/*
 * RectF with helpers to copy a rect, scale all four edges by one factor, and set the height by
 * moving only the bottom edge.
 */
package text.path;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public final class ScalableRect
extends RectF {
    @NonNull
    public static ScalableRect copyOf(ScalableRect scalableRect) {
        ScalableRect copy = new ScalableRect();
        copy.set(scalableRect);
        return copy;
    }

    public final void scale(float factor) {
        // Scaling is about the origin, not the centre. For example, left 10 and right 20 with
        // factor 2 become 20 and 40.
        this.top *= factor;
        this.left *= factor;
        this.right *= factor;
        this.bottom *= factor;
    }

    public final void setHeight(float height) {
        this.bottom = this.top + height;
    }
}
