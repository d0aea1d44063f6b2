/*
 * Holds one snackbar's data and runs its optional action on each click. A null action makes the
 * click do nothing.
 */
package app.editor.observers2;

import android.view.View;

import app.model.SnackBarData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The editor snackbar's action button (SnackbarObserver kind 0, through ClickDispatcher kind 0):
 * a tap runs the SnackBarData's action, if it has one.
 */
public final class SnackBarAction {
    public final SnackBarData data;

    public SnackBarAction(SnackBarData data) {
        this.data = data;
    }

    public final void onViewClick(View view) {
        // The action is read at click time, not when this object is built.
        Function0<Unit> action = data.getAction();
        if (action != null) {
            action.invoke();
        }
    }
}
