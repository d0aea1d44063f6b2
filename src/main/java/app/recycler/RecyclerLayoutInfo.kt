/*
 * Answers LayoutInfo's questions from the RecyclerView's layout manager: which adapter positions
 * are on screen, the scroll direction, and the span count. A staggered grid reports one position
 * per span, so the first and last queries reduce those to a minimum or a maximum across spans.
 * Every other manager is treated as a LinearLayoutManager, and GridLayoutManager is a subclass of
 * it. getSpanCount2 sets how far the staggered loops run.
 */
package app.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * LayoutManager implementation for RecyclerView library.
 */
class RecyclerLayoutInfo(recyclerView: RecyclerView) : LayoutInfo {

    /**
     * The manager is read once, at construction. The RecyclerView must already have a layout
     * manager, or !! throws. A manager set on the view later is not seen here.
     */
    val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager!!

    override fun getFirstVisiblePosition(): Int {
        val manager = layoutManager
        when (manager) {
            is StaggeredGridLayoutManager -> {
                // This takes the smallest first-visible position across spans, e.g. spans
                // reporting [4, 2, 3] give 2.
                var min = manager.findFirstVisibleItemPositions(null)[0]
                // The loop starts at 1 because span 0 seeded min. The positions array is fetched
                // again on each pass.
                for (i in 1 until getSpanCount2()) {
                    val pos = manager.findFirstVisibleItemPositions(null)[i]
                    if (pos < min) {
                        min = pos
                    }
                }
                return min
            }
            else -> {
                // A manager that is not a LinearLayoutManager fails this cast with
                // ClassCastException.
                return (manager as LinearLayoutManager).findFirstVisibleItemPosition()
            }
        }
    }

    override fun getLastVisiblePosition(): Int {
        val manager = layoutManager
        when (manager) {
            is StaggeredGridLayoutManager -> {
                // Although named min, this holds the largest last-visible position, e.g. [9, 11,
                // 10] gives 11.
                var min = manager.findLastVisibleItemPositions(null)[0]
                for (i in 1 until getSpanCount2()) {
                    val pos = manager.findLastVisibleItemPositions(null)[i]
                    if (pos > min) {
                        min = pos
                    }
                }
                return min
            }
            else -> {
                return (manager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        }
    }

    override fun getOrientation2(): Int {
        val manager = layoutManager
        when (manager) {
            is LinearLayoutManager -> {
                // The value is 0 for horizontal and 1 for vertical, matching the RecyclerView
                // constants.
                return manager.orientation
            }
            is StaggeredGridLayoutManager -> {
                return manager.orientation
            }
        }
        // Managers of any other type are reported as vertical.
        return RecyclerView.VERTICAL
    }

    override fun getSpanCount2(): Int {
        val manager = layoutManager
        when (manager) {
            is GridLayoutManager -> {
                return manager.spanCount
            }
            is StaggeredGridLayoutManager -> {
                return manager.spanCount
            }
        }
        // Linear managers and any other non-grid managers count as one span.
        return 1
    }
}
