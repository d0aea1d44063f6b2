/*
 * RxJava error consumer that receives every Throwable and ignores it.
 */
package app.decorator;

public final class ErrorConsumer implements io.reactivex.rxjava3.functions.Consumer<Throwable> {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Throwable t) {
    }
}
