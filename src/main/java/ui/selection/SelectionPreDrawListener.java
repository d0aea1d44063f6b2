/*
 * A pre-draw listener that compares the handle position with the one seen on the last frame and
 * re-places the handles only when it has changed.
 */
package ui.selection;

import android.view.ViewTreeObserver;

/** Moves the shown selection handles along when the text view has moved in its window since the last frame. */
public final class SelectionPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final SelectionController controller;
    /**
     * Starting at MIN_VALUE makes the first check while active always update.
     */
    private int lastX = Integer.MIN_VALUE;
    private int lastY = Integer.MIN_VALUE;

    public SelectionPreDrawListener(SelectionController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onPreDraw() {
        if (controller.active && controller.textView.getLayout() != null) {
            int x = controller.getHandleX();
            int y = controller.getHandleY();
            if (x != lastX || y != lastY) {
                lastX = x;
                lastY = y;
                SelectionController.updateHandlePositions(controller);
            }
        }
        // Returning true lets the frame draw, while false would cancel it.
        return true;
    }
}
