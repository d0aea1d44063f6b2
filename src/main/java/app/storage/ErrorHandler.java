/*
 * Rx error consumers, offered as two shared instances selected by kind; kind 1 and any other
 * nonzero value print the stack trace.
 */
package app.storage;

public final class ErrorHandler implements io.reactivex.rxjava3.functions.Consumer<Object> {
    public static final ErrorHandler messageLogger = new ErrorHandler(0);
    public static final ErrorHandler stackTracePrinter = new ErrorHandler(1);
    /**
     * 0 for messageLogger and 1 for stackTracePrinter; accept casts the item to Throwable in both
     * branches.
     */
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable it = (Throwable) obj;
                EditStateStore store = EditStateStore.INSTANCE;
                it.getMessage();
                return;
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
