/*
 * Decides, row by row, which directions ItemTouchHelper may drag or swipe, and turns its events
 * into calls on the adapter callback. Movement flags come from the layout manager's shape and can
 * only be narrowed by holders that implement ItemViewHolderCallback. For those holders swipes are
 * drawn by hand: the item view is translated with the finger and lifted above its siblings, with
 * its prior elevation kept in a view tag. clearView later reads that tag back and resets
 * elevation, translation and alpha, so onChildDraw and clearView must agree on the tag key.
 */
package list.adapter

import android.graphics.Canvas
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.R
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Callback with capabilities to enable dragging and swiping on items.
 *
 * Requires an [SwipeAdapterCallback] to initiate actions and move items around.
 *
 * This callback is generally used in combination with [ItemTouchHelper] which is attached to a [RecyclerView].
 */
class DragSwipeCallback(
    private val adapterCallBack: SwipeAdapterCallback
) : ItemTouchHelper.Callback() {

    var dragEnabled: Boolean = false
    /**
     * Read by isItemViewSwipeEnabled; false by default, so no row can be swiped by touch until a
     * caller sets it.
     */
    var itemViewSwipeEnabled: Boolean = false
    /**
     * Read by isLongPressDragEnabled; false by default, so a long press starts no drag until a
     * caller sets it.
     */
    var longPressDragEnabled: Boolean = false
    /**
     * Alpha that clearView restores on every row once its gesture ends.
     */
    val selectedAlpha = 1f
    /**
     * Durations in milliseconds, picked per animation type in getAnimationDuration.
     */
    var defaultAnimationDuration: Long = 300L
    var dragAnimationDuration: Long = 400L

    // When positive, replaces the default swipe flags of linear layouts
    var spanCountOverride = -1

    /**
     * Defines the drag and move directions in each state.
     *
     * Sets the DragFlags and SwipeFlags which may change based on the ViewHolder
     * and the LayoutManager of the RecyclerView.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        var dragFlags: Int
        var swipeFlags: Int

        val layoutManager = recyclerView.layoutManager
        // Grid layouts may drag in all four directions and never swipe, whatever the holder says,
        // because the holder check below can only clear flags, not set them.
        if (layoutManager is GridLayoutManager || layoutManager is StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
            swipeFlags = 0
        } else {

            // In this branch any layout manager other than a LinearLayoutManager, including none
            // at all, is treated as vertical.
            var orientation: Int = when (recyclerView.layoutManager) {

                is LinearLayoutManager -> {

                    (recyclerView.layoutManager as LinearLayoutManager).orientation

                }

                is StaggeredGridLayoutManager -> {

                    (recyclerView.layoutManager as StaggeredGridLayoutManager).orientation

                }

                else -> RecyclerView.VERTICAL

            }

            // Drag runs along the scroll axis and swipe across it: a horizontal list drags
            // LEFT/RIGHT and swipes UP/DOWN, a vertical list the reverse.
            if (orientation == RecyclerView.HORIZONTAL) {
                dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                swipeFlags = if (spanCountOverride > 0) spanCountOverride else ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                // In a vertical list drag is UP|DOWN = 3 and swipe LEFT|RIGHT = 12, so the packed
                // result is 15 or (12 shl 8) or (3 shl 16) = 199695.
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                swipeFlags = if (spanCountOverride > 0) spanCountOverride else ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            }
        }

        // If the holder is of ItemViewHolderCallback then call the interface.
        if (viewHolder is ItemViewHolderCallback) {
            (viewHolder as ItemViewHolderCallback).let { holder ->
                if (!holder.canDrag()) dragFlags = 0
                // Together with the canDrag check above, a holder can only take movement away for
                // its own row; it cannot add directions the layout did not grant.
                if (!holder.canSwipe()) swipeFlags = 0
            }

        }
        // Idle state takes both flag sets, swipe state the swipe flags, drag state the drag flags
        return (swipeFlags or dragFlags) or (swipeFlags shl 8) or (dragFlags shl 16)
    }

    /**
     * Called each time the dragged row crosses another; if canMoveItem refuses, the row stays put
     * and false is returned, otherwise moveItem reorders the data and true tells ItemTouchHelper
     * the move took place.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (!adapterCallBack.canMoveItem(viewHolder.adapterPosition, target.adapterPosition))
            return false
        adapterCallBack.moveItem(
            viewHolder.adapterPosition, target.adapterPosition
        )
        return true
    }

    /**
     * Every state change reaches the adapter callback, including the return to idle where
     * viewHolder is null; the holder's onSwipe hook only hears non-idle states, together with the
     * current action state.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        adapterCallBack.onItemSwiped(viewHolder, actionState)
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is ItemViewHolderCallback) {

            (viewHolder as ItemViewHolderCallback).onSwipe(viewHolder.adapterPosition, actionState)

            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                val itemView: View = (viewHolder as ItemViewHolderCallback).getItemView()
            }

        }
    }

    fun a(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) {

    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        // onItemReleased only fires for a holder that has actually moved, sideways or vertically.
        // A holder left at its original position is never reported.
        if (viewHolder is ItemViewHolderCallback &&
            ((viewHolder as ItemViewHolderCallback).getItemView().translationX != 0f ||
                (viewHolder as ItemViewHolderCallback).getItemView().translationY != 0f)
        ) {
            // The position is read from the holder at release time and can be
            // RecyclerView.NO_POSITION (-1) if the row is pending removal.
            adapterCallBack.onItemReleased(viewHolder.adapterPosition, direction)
        }

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // The default reset (translation, lifted elevation) for rows whose holder is no ItemViewHolderCallback.
        super.clearView(recyclerView, viewHolder)
        // Alpha is reset for every holder type, not only ItemViewHolderCallback rows.
        viewHolder.itemView.alpha = selectedAlpha
        if (viewHolder is ItemViewHolderCallback) {
            (viewHolder as ItemViewHolderCallback).let { holder ->
                // Tag usage for elevation change
                val view: View = holder.getItemView()
                // The tag holds the elevation onChildDraw saved before lifting the row; it is
                // restored and then cleared, so the next swipe saves a fresh value.
                val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
                if (tag is Float) {
                    ViewCompat.setElevation(view, tag)
                }
                view.setTag(R.id.item_touch_helper_previous_elevation, null)
                // Zeroed here because the swipe path in onChildDraw translates the holder's
                // getItemView view directly.
                view.translationX = 0f
                view.translationY = 0f
                resetViewHolder(holder, ItemTouchHelper.ACTION_STATE_IDLE)
                // onDragEnd runs last, once the view is back at rest, and receives the holder's
                // current adapter position.
                holder.onDragEnd(viewHolder.adapterPosition)
            }
        }
    }

    /**
     * Clear the drag and selected states from the ViewHolder
     */
    private fun resetViewHolder(
        viewHolderCallback: ItemViewHolderCallback,
        actionState: Int
    ) {
        // Runs on every swipe frame and again from clearView, so both clear hooks are called many
        // times per gesture and must tolerate repeats.
        viewHolderCallback.clearSelectedState()
        viewHolderCallback.clearDragState()
    }

    /**
     * Swipes on ItemViewHolderCallback rows are drawn here by hand, the view following the finger
     * and lifted above its siblings; drags and other holders fall back to ItemTouchHelper's
     * default drawing.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder is ItemViewHolderCallback) {
            val view: View = (viewHolder as ItemViewHolderCallback).getItemView()
            // A vertical offset wins when present; for example dX = -40 and dY = 0 give delta -40
            // and LEFT, while a view exactly at rest maps to ACTION_STATE_IDLE.
            val delta = if (dY != 0f) dY else dX
            resetViewHolder(
                viewHolder as ItemViewHolderCallback,
                if (delta > 0f) {
                    ItemTouchHelper.RIGHT
                } else {
                    if (delta < 0f) ItemTouchHelper.LEFT else ItemTouchHelper.ACTION_STATE_IDLE
                }
            )
            // Tag usage for elevation change
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                val originalElevation: Float = ViewCompat.getElevation(view)
                var maxElevation = 0f
                var i = 0
                val childCount: Int = recyclerView.childCount
                // Finds the highest elevation among the other visible children; siblings at 2 and
                // 4 lift this view to 5, so it draws above them while swiped.
                while (i < childCount) {
                    val child: View = recyclerView.getChildAt(i)
                    if (child !== view) {
                        val elevation: Float = ViewCompat.getElevation(child)
                        if (elevation > maxElevation) {
                            maxElevation = elevation
                        }
                    }
                    i += 1
                }

                ViewCompat.setElevation(view, maxElevation + 1f)

                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation)
            }

            // Translation follows the raw offsets on every frame, including while the swipe
            // animates back or away after release.
            view.translationX = dX

            view.translationY = dY

        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    /**
     * Drag animations use dragAnimationDuration, 400 ms by default; every other type, such as
     * swipe success or cancel, uses defaultAnimationDuration, 300 ms by default.
     */
    override fun getAnimationDuration(recyclerView: RecyclerView, animationType: Int, animateDx: Float, animateDy: Float): Long {
        return if (animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG) {
            dragAnimationDuration
        } else {
            defaultAnimationDuration
        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return itemViewSwipeEnabled
    }

    /**
     * Implemented on the adapter side: canMoveItem can veto each drag step before moveItem
     * reorders, onItemSwiped hears every selection-state change, and onItemReleased reports a
     * finished swipe of a row that had moved.
     */
    interface SwipeAdapterCallback {
        fun canMoveItem(fromPosition: Int, toPosition: Int): Boolean
        fun moveItem(fromPosition: Int, toPosition: Int)
        fun onItemReleased(position: Int, actionState: Int)
        fun onItemSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int)
    }

    /**
     * Implemented by view holders that want per-row control: canDrag and canSwipe trim the
     * movement flags, getItemView names the view translated and lifted during swipes, and the
     * clear hooks and onDragEnd run when the gesture ends.
     */
    interface ItemViewHolderCallback {
        fun onDragEnd(position: Int)
        fun onSwipe(position: Int, direction: Int)
        fun clearSelectedState()
        fun clearDragState()
        fun canDrag(): Boolean
        fun canSwipe(): Boolean
        fun getItemView(): View
    }

}
