/*
 * Chooses which item width to pass to ScrollHelper.scrollToCenter, which then does the scrolling.
 */
package recycler

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import scroll.ScrollHelper

/**
 * Scrolls a horizontal option list so the item at [position] stands in the middle: items are
 * [startRegularOffset] wide with [startFirstOffsetDelta] on each side; [endLastOffset] is the
 * width of the list's last (wider) cell, used when [position] is the last one.
 */
fun scrollToItem(
    view: RecyclerView,
    position: Int,
    @DimenRes startRegularOffset: Int,
    @DimenRes startFirstOffsetDelta: Int,
    @DimenRes endLastOffset: Int,
) {
    // Without an adapter the count is 0, so last compares against -1 and holds only for position
    // -1.
    val last = position == (view.adapter?.itemCount ?: 0) - 1
    // startFirstOffsetDelta is passed as the margin on each side of the item.
    ScrollHelper.scrollToCenter(view, position, if (last) endLastOffset else startRegularOffset, startFirstOffsetDelta)
}
