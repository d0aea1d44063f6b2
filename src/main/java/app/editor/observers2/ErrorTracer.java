/*
 * Error consumer that writes the stack trace of any received throwable to standard error. Its two
 * branches are the same, so zeroModeTracer and oneModeTracer make no difference in output. A
 * non-Throwable value fails the cast with ClassCastException.
 */
package app.editor.observers2;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorTracer implements Consumer
{
    public static final ErrorTracer zeroModeTracer;
    public static final ErrorTracer oneModeTracer;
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
        zeroModeTracer = new ErrorTracer(0);
        oneModeTracer = new ErrorTracer(1);
    }

    public ErrorTracer(final int mode) {
        this.mode = mode;
    }
}
