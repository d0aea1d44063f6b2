/*
 * Scales a width to a typed height, keeping the old size's proportions.
 */
package sizes

import android.util.Size
import kotlin.math.roundToInt

/** The export size dialog's custom size: the width that keeps [oldSize]'s ratio at a typed height. */
class CustomSizeCalculator {
    /**
     * For example, 1920×1080 at height 540 gives width 960; the width is never below 1 px.
     */
    fun calculateByHeight(height: Int, oldSize: Size): Size =
        Size((height * oldSize.width / oldSize.height.toFloat()).roundToInt().coerceAtLeast(1), height)
}
