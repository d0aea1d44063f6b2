/*
 * Derives a canvas size from the screen width and the ratio's two parts, fixing the longer side of
 * the result at that width.
 */
package app.imaging

import android.util.Size
import binding.AppContextHolder
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import kotlin.math.roundToInt

/**
 * Sizes the fit canvas for an aspect ratio: the largest size of that ratio inside a square as wide
 * as the screen (the fit screen shows its canvas full width above its tools). A free ratio keeps
 * the square.
 */
class AspectProcessor {
    fun sizeFor(ratio: AspectRatio): Size {
        val side = AppContextHolder.context.resources.displayMetrics.widthPixels
        // A zero or negative part counts as a free ratio.
        if (ratio.widthRatio <= 0f || ratio.heightRatio <= 0f) return Size(side, side)
        // Example on a 1080 px wide screen: 16:9 gives 1080 x 608 (607.5 rounded), 9:16 gives 608
        // x 1080, and equal parts give the square.
        return if (ratio.widthRatio >= ratio.heightRatio) {
            Size(side, (side * ratio.heightRatio / ratio.widthRatio).roundToInt())
        } else {
            Size((side * ratio.widthRatio / ratio.heightRatio).roundToInt(), side)
        }
    }
}
