package app.recycler

/**
 * RecyclerView LayoutManager adapter abstraction.
 */
interface LayoutInfo {
    fun getFirstVisiblePosition(): Int
    fun getLastVisiblePosition(): Int
    /**
     * Values follow RecyclerView.HORIZONTAL (0) and RecyclerView.VERTICAL (1).
     */
    fun getOrientation2(): Int // 0:ORIENTATION_HORIZONTAL, 1:ORIENTATION_VERTICAL
    fun getSpanCount2(): Int
}
