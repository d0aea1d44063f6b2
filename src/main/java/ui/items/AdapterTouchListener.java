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
        // Only the press starts a drag. Other actions are consumed with no effect.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.prepareDrag();
            androidx.recyclerview.widget.s_2 dragHelper = adapter.dragHelper;
            // prepareDrag still runs when there is no drag helper.
            if (dragHelper != null) {
                dragHelper.p(holder);
            }
        }
        // Always consumes the touch, so the view's own click handling never runs.
        return true;
    }
}
