/*
 * Touch handler for the selection text. Each press records the anchor point. The first release
 * while inactive copies the controller's current bounds into its selection, highlights it,
 * activates and unfreezes the handles, and places them.
 */
package ui.selection;

import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;

/**
 * The colour-word text's touch: a tap shows the current selection (the whole text at first) with its highlight and
 * two drag handles, and unfreezes the handles so they can be dragged; the touch point is kept as the anchor.
 */
public final class SelectionTouchListener implements View.OnTouchListener {
    private final SelectionController controller;

    public SelectionTouchListener(SelectionController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            controller.anchorPoint.set(event.getX(), event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP && !controller.active) {
            Layout layout = controller.textView.getLayout();
            // With no layout or no text, the touch is consumed and nothing shows.
            if (layout == null || controller.textView.getText().length() == 0) {
                return true;
            }
            controller.selection.start.offset = controller.selectionStart;
            // The start is one-based, so its line is looked up at start minus 1, clamped at 0. For
            // example, start 1 reads the line of offset 0.
            controller.selection.start.line = layout.getLineForOffset(Math.max(controller.selectionStart - 1, 0));
            controller.selection.end.offset = controller.selectionEnd;
            controller.selection.end.line = layout.getLineForOffset(controller.selectionEnd);
            SelectionController.updateSelection(controller, controller.selectionStart, controller.selectionEnd, false);
            controller.active = true;
            controller.frozen = false;
            SelectionController.updateHandlePositions(controller);
        }
        // This always returns true, so every event is consumed and the text view's own touch
        // handling never runs.
        return true;
    }
}
