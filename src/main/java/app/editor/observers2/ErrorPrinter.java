/*
 * Error consumer that prints the stack trace of each throwable it receives. Both branches do the
 * same, so zeroModePrinter and oneModePrinter behave alike. The value must be a Throwable, or the
 * cast throws ClassCastException.
 */
package app.editor.observers2;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorPrinter implements Consumer
{
    public static final ErrorPrinter zeroModePrinter;
    public static final ErrorPrinter oneModePrinter;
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
        zeroModePrinter = new ErrorPrinter(0);
        oneModePrinter = new ErrorPrinter(1);
    }

    public ErrorPrinter(final int mode) {
        this.mode = mode;
    }
}
