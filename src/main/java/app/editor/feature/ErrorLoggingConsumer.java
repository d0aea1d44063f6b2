/*
 * An error consumer with two shared instances. errorLogger (mode 0) prints the throwable's stack
 * trace, and noOpHandler (mode 1) drops it.
 */
package app.editor.feature;

import io.reactivex.rxjava3.functions.Consumer;

import stickers.NetworkItem;

public final class ErrorLoggingConsumer implements Consumer<Object> {
    public final int mode;
    public static final ErrorLoggingConsumer errorLogger = new ErrorLoggingConsumer(0);
    public static final ErrorLoggingConsumer noOpHandler = new ErrorLoggingConsumer(1);

    public ErrorLoggingConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // Every mode except 0 falls to default, so the error is discarded. The cast there still
        // throws if the value is not a Throwable.
        switch (this.mode) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            default:
                Throwable it = (Throwable) obj;
                return;
        }
    }
}
