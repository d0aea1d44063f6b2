/*
 * A consumer with two shared instances. logger (mode 0) treats the value as a Throwable and prints
 * its stack trace, and noOpHandler (mode 1) expects a Unit and discards it.
 */
package app.editor.feature;

import io.reactivex.rxjava3.functions.Consumer;

import app.storage.EditStateStore;

import kotlin.Unit;

public final class LoggingConsumer implements Consumer<Object> {
    public final int mode;
    public static final LoggingConsumer logger = new LoggingConsumer(0);
    public static final LoggingConsumer noOpHandler = new LoggingConsumer(1);

    public LoggingConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        // Any non-zero mode takes the default branch. There the cast to Unit throws
        // ClassCastException if anything other than Unit arrives.
        switch (this.mode) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            default:
                Unit it = (Unit) obj;
                return;
        }
    }
}
