/*
 * Binds a row's taps and long presses to the adapter's handlers, passing this holder so the
 * adapter can find the row; header rows get no listeners. The view must not be null, since the !!
 * throws on null.
 */
package viewholder

import adapter2.ItemAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder of an ItemAdapter row: passes taps on the row to the adapter. [stickyHeader] marks
 * a header row, which takes no taps.
 */
open class ItemViewHolder(view: View?, val adapter: ItemAdapter<*>, stickyHeader: Boolean) :
    RecyclerView.ViewHolder(view!!) {
    init {
        if (!stickyHeader) {
            itemView.setOnClickListener { adapter.onItemTap(this) }
            itemView.setOnLongClickListener { adapter.onItemLongPress(this) }
        }
    }
}
