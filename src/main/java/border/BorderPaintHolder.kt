/*
 * Holds one stroke Paint for drawing borders, built lazily under a lock on the first getPaint call
 * and reused after that.
 */
package border

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import timewarp.scan.video.timewarpscan.R

class BorderPaintHolder(val context: Context) {

    private val paintLazy: Lazy<Paint> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 1f
            alpha = 150
            // The accent color is resolved when the Paint is first built, not when the holder is
            // constructed.
            color = ContextCompat.getColor(context, R.color.colorAccent)
        }
    }

    fun getPaint(): Paint {
        return paintLazy.value
    }

}
