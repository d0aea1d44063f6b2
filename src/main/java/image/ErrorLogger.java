/*
 * Consumer that prints the stack trace of the Throwable it receives. The two shared instances
 * differ only in level, and both levels take the same path.
 */
package image;

import app.functional.Consumer;

public final class ErrorLogger implements Consumer {
    public final int level;

    public static final ErrorLogger ERROR_HANDLER = new ErrorLogger(0);
    public static final ErrorLogger ERROR_HANDLER_ALT = new ErrorLogger(1);

    @Override
    public final void accept(Object obj) {
        // The argument is cast to Throwable, so any other type fails with ClassCastException.
        switch (level) {
            case 0:
                ((Throwable) obj).printStackTrace();
                break;
            default:
                ((Throwable) obj).printStackTrace();
                break;
        }
    }

    public ErrorLogger(int i) {
        this.level = i;
    }
}
