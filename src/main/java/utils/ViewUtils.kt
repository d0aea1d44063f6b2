package utils

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** Helpers for the editor's lists. */
object ViewUtils {
    /**
     * Brings the row at [position] of [list] to the middle of the list: a row is [itemSize] plus
     * twice [itemMargin]; [listPadding] is the list's padding before its first row. The last
     * argument is the callers' default mask: bit 32 leaves the scroll smooth (the default), without
     * it the list jumps.
     */
    @JvmStatic
    fun scrollToPosition(list: RecyclerView, position: Int, @DimenRes itemSize: Int, @DimenRes itemMargin: Int,
                         @DimenRes listPadding: Int, defaults: Int) {
        val manager = list.layoutManager as? LinearLayoutManager ?: return list.scrollToPosition(position)
        val res = list.resources
        val row = res.getDimensionPixelSize(itemSize) + 2 * res.getDimensionPixelSize(itemMargin)
        val span = if (manager.orientation == RecyclerView.HORIZONTAL) list.width else list.height
        val offset = ((span - row) / 2 - res.getDimensionPixelSize(listPadding)).coerceAtLeast(0)
        if (defaults and 32 == 0) {
            manager.scrollToPositionWithOffset(position, offset)
            return
        }
        manager.startSmoothScroll(object : LinearSmoothScroller(list.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
                (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
        }.apply { targetPosition = position })
    }
}
