/*
 * Adapts a TouchHandler to View.OnTouchListener by forwarding every event with its view and
 * returning the handler's result, which tells Android whether the touch was consumed. The handler
 * is fixed at construction.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for data binding's generated touch callback: a view's touch goes to the binding's
 * handler (EditorBackgroundBinding's canvas area).
 */
public final class TouchListener implements View.OnTouchListener {

    /** The binding side of the callback. */
    public interface TouchHandler {
        boolean onTouch(View view, MotionEvent event);
    }

    private final TouchHandler handler;

    public TouchListener(TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return handler.onTouch(view, event);
    }
}
