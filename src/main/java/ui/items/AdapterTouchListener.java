/*
 * Touch listener that starts a drag of its item through the adapter's ItemTouchHelper as soon as a
 * finger goes down on the view.
 */
package ui.items;

import android.view.MotionEvent;
import android.view.View;

import adapter2.ItemAdapter;
import viewholder.ItemViewHolder;

public final class AdapterTouchListener implements View.OnTouchListener {

    public final ItemAdapter adapter;
    public final ItemViewHolder holder;

    public AdapterTouchListener(ItemAdapter itemAdapter, ItemViewHolder itemViewHolder) {
        this.adapter = itemAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // The helper exists once the list is reorderable (ItemAdapter.dragHelper); without it the press does nothing.
            androidx.recyclerview.widget.ItemTouchHelper dragHelper = adapter.getDragHelper();
            if (dragHelper != null) {
                dragHelper.startDrag(holder);
            }
        }
        // Returns true for every event, so the view's own onTouchEvent never runs and ordinary
        // clicks on it are not delivered.
        return true;
    }
}
