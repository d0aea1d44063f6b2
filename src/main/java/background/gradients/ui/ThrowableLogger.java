/*
 * RxJava error consumer that prints the received Throwable's stack trace; DEFAULT and SECONDARY
 * are shared instances with kinds 0 and 1, and either kind behaves the same way.
 */
package background.gradients.ui;

public final class ThrowableLogger implements io.reactivex.rxjava3.functions.Consumer {

    public static final ThrowableLogger DEFAULT = new ThrowableLogger(0);
    public static final ThrowableLogger SECONDARY = new ThrowableLogger(1);

    public final int kind;

    public ThrowableLogger(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Throwable) obj).printStackTrace();
                return;
            default:
                ((Throwable) obj).printStackTrace();
                return;
        }
    }
}
