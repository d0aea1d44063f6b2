/*
 * Click listener for an item view that, on a plain click, calls the adapter's long-click listener
 * with the holder's current adapter position.
 */
package ui.items;

import android.view.View;

import adapter2.ItemAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.listener.ItemLongClickListener;
import viewholder.ItemViewHolder;

public final class AdapterClickForwarder implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final ItemViewHolder holder;

    public AdapterClickForwarder(ItemAdapter itemAdapter, ItemViewHolder itemViewHolder) {
        this.adapter = itemAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View v) {
        ItemAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        // The listener is read at click time, so one set later still receives clicks, and a null
        // listener makes the click do nothing.
        ItemLongClickListener listener = adapter.getLongClickListener();
        if (listener != null) {
            listener.onItemLongClick(adapter, v, holder.getAdapterPosition());
        }
    }

}
