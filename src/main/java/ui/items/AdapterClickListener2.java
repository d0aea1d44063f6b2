/*
 * Forwards clicks on an item view to the adapter's long-click listener, passing the adapter, the
 * clicked view and the holder's adapter position.
 */
package ui.items;

import android.view.View;

import adapter2.ItemAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.listener.ItemLongClickListener;
import viewholder.ItemViewHolder;

public final class AdapterClickListener2 implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final ItemViewHolder holder;

    public AdapterClickListener2(ItemAdapter itemAdapter, ItemViewHolder itemViewHolder) {
        this.adapter = itemAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View v) {
        ItemAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        ItemLongClickListener listener = adapter.getLongClickListener();
        if (listener != null) {
            // The position comes from getAdapterPosition at click time and can be
            // RecyclerView.NO_POSITION if the item was removed; with no listener, nothing happens.
            listener.onItemLongClick(adapter, v, holder.getAdapterPosition());
        }
    }

}
