/*
 * Error consumer that prints the stack trace of every throwable passed to it, whatever its mode.
 * The two shared instances, zeroModeReporter and oneModeReporter, therefore act the same. A value
 * that is not a Throwable throws ClassCastException.
 */
package app.editor.observers2;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorReporter implements Consumer
{
    public static final ErrorReporter zeroModeReporter;
    public static final ErrorReporter oneModeReporter;
    public final int mode;

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                ((Throwable)o).printStackTrace();
                return;
            }
            case 0: {
                ((Throwable)o).printStackTrace();
                return;
            }
        }
    }

    static {
        zeroModeReporter = new ErrorReporter(0);
        oneModeReporter = new ErrorReporter(1);
    }

    public ErrorReporter(final int mode) {
        this.mode = mode;
    }
}
