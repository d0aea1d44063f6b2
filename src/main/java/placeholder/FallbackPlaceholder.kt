/*
 * Builds the drawable left in an ad slot after loading failed, from colour strings that
 * Color.parseColor must accept.
 */
package placeholder

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * Shape left in an ad slot when no ad could be had.
 */
object FallbackPlaceholder {
    /**
     * A rounded box in the slot's colour framed in its accent colour; size 2 (tall slots) gets the
     * thicker frame.
     */
    class Config(size: Int, color: String, strokeWidth: Int, accentColor: String, radius: Int) : GradientDrawable() {
        init {
            setColor(Color.parseColor(color))
            cornerRadius = radius.toFloat()
            // The frame is the wider of strokeWidth and size, so strokeWidth 1 with size 2 gives a
            // 2 px frame.
            setStroke(maxOf(strokeWidth, size), Color.parseColor(accentColor))
        }
    }
}
