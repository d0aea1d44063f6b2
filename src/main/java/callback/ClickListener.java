/*
 * Each listener captures one handler and one source id when it is created. A single handler can
 * therefore serve many views and tell their clicks apart by id; the clicked view is passed through
 * unchanged.
 */
package callback;

import android.view.View;

/**
 * Stands in for data binding's generated click callback: a view's click goes to the binding with
 * the id of the expression that set the listener.
 */
public final class ClickListener implements View.OnClickListener {

    /** The binding side: which expression (sourceId) was clicked, on which view. */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    private final ClickHandler handler;
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }
}
