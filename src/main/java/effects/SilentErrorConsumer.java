package effects;

import io.reactivex.rxjava3.functions.Consumer;

/** Error half of a load whose failure leaves the screen as it is: the error is only logged. */
public final class SilentErrorConsumer implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
}
