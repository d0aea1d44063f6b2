/*
 * A layout listener that asks the controller to re-place its handles after the text view is laid
 * out again.
 */
package ui.selection;

import android.view.View;

/** Re-places the shown selection handles when the text view is laid out again (new size or text). */
public final class SelectionLayoutListener implements View.OnLayoutChangeListener {
    private final SelectionController controller;

    public SelectionLayoutListener(SelectionController controller) {
        this.controller = controller;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // This runs only while the handles show and a layout exists, because before the first
        // layout getLayout is null and no offset can be placed.
        if (controller.active && controller.textView.getLayout() != null) {
            SelectionController.updateHandlePositions(controller);
        }
    }
}
