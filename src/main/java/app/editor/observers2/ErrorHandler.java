/*
 * Error consumer with two shared instances: ignoreErrorHandler (mode 0) discards the throwable
 * without output, and printErrorHandler (mode 1, like any mode other than 0) prints its stack
 * trace. Instances hold nothing but the mode, so the two static ones can be shared.
 */
package app.editor.observers2;

import com.albevio.piceditor.photoeffect.ui.editor.EditorActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer<Object>
{
    public static final ErrorHandler ignoreErrorHandler;
    public static final ErrorHandler printErrorHandler;
    public final int mode;

    public ErrorHandler(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                ((Throwable)o).printStackTrace();
                return;
            }
            case 0: {
                final Throwable t = (Throwable)o;
                final EditorActivity.Companion companion = EditorActivity.Companion;
                return;
            }
        }
    }

    static {
        ignoreErrorHandler = new ErrorHandler(0);
        printErrorHandler = new ErrorHandler(1);
    }
}
