/*
 * A scroll listener that re-places the handles whenever a scroll is reported while they show.
 */
package ui.selection;

import android.view.ViewTreeObserver;

/** Keeps the shown selection handles on their characters while the text scrolls. */
public final class SelectionScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    private final SelectionController controller;

    public SelectionScrollListener(SelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void onScrollChanged() {
        // This is skipped when the handles are inactive or the text is not laid out yet, since the
        // handles then have no characters to follow.
        if (controller.active && controller.textView.getLayout() != null) {
            SelectionController.updateHandlePositions(controller);
        }
    }
}
