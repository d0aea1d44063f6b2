/*
 * Scales a size to a target width while keeping its aspect ratio, using the screen width when the
 * requested width is zero or negative.
 */
package effects

import android.util.Size
import binding.AppContextHolder

class SizeCalculator {

    fun scaleSize(width: Int, oldSize: Size): Size {
        val newWidth: Int = if (width <= 0) {
            AppContextHolder.context.resources.displayMetrics.widthPixels
        } else {
            width
        }
        // Example: width 540 from 1080x1920 gives a factor of 0.5 and a height of 960; rint rounds
        // halves to even, so 1.5 becomes 2 and 2.5 becomes 2.
        val scaleFactor: Float = newWidth.toFloat() / oldSize.width.toFloat()
        val newHeight: Int = Math.rint((oldSize.height * scaleFactor).toDouble()).toFloat().toInt()
        return Size(newWidth, newHeight)
    }
}
