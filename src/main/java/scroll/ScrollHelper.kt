/*
 * Scrolls a list managed by a LinearLayoutManager so that one item's left edge lands where a
 * centred item would start. With any other layout manager, nothing happens.
 */
package scroll

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Scrolls the editor's horizontal option lists so that one item stands in the middle of the
 * screen (the lists' shared "scroll to center", as FitBorderFragment computes it inline).
 */
object ScrollHelper {

    /**
     * Items are [itemSizeRes] wide with [marginRes] on each side; [offsetRes] is the width taken
     * by what stands left of the list (a label, a fixed button), 0 for none.
     */
    fun scrollToCenter(
        recyclerView: RecyclerView,
        position: Int,
        @DimenRes itemSizeRes: Int,
        @DimenRes marginRes: Int,
        @DimenRes offsetRes: Int = 0,
    ) {
        val resources = recyclerView.resources
        // Resource id 0 stands for no dimension and counts as 0 px, which is how offsetRes
        // defaults to nothing.
        fun px(@DimenRes id: Int) = if (id == 0) 0f else resources.getDimension(id)
        val itemWidth = px(itemSizeRes) + px(marginRes) * 2
        // The offset counts from the list's start: half of the screen width the item leaves free,
        // less offsetRes. For example, a 1080 px screen and a 100 px item with 10 px margins give
        // itemWidth 120 and an offset of 480.
        val offset = (resources.displayMetrics.widthPixels - itemWidth) / 2f - px(offsetRes)
        (recyclerView.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, offset.roundToInt())
    }
}
