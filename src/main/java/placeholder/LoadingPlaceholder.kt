/*
 * Builds the drawable shown in an ad slot while it loads, from a colour string that
 * Color.parseColor must accept.
 */
package placeholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * Shape shown in an ad slot while its ad loads.
 */
object LoadingPlaceholder {
    /** A rounded box in the slot's colour with a border of the given width (px). */
    class Config(color: String, strokeWidth: Int, radius: Int) : GradientDrawable() {
        init {
            setColor(Color.parseColor(color))
            cornerRadius = radius.toFloat()
            // A width of zero or less leaves the box with no border at all.
            if (strokeWidth > 0) setStroke(strokeWidth, Color.LTGRAY)
        }
    }
}
