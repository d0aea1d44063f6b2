/*
 * Binds a handler to a fixed source id at construction and forwards every click with that id and
 * the clicked view. Neither nested interface adds anything to ClickHandler, so a handler of either
 * kind can be passed in.
 */
package callback;

import android.view.View;

/**
 * Stands in for data binding's generated click callback of item and button bindings; like
 * {@link ClickListener}, it passes the click on with the expression's id.
 */
public final class BindingClickListener implements View.OnClickListener {

    public interface BindingClickCallback extends ClickListener.ClickHandler {
    }

    public interface OnItemClickListenerCallback extends ClickListener.ClickHandler {
    }

    private final ClickListener.ClickHandler handler;
    private final int sourceId;

    public BindingClickListener(ClickListener.ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
