package mellara;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.MissingBackpressureException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.functional.Consumer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * Contains methods to customize the behavior of certain operators and
 * the way the framework is initialized.
 */
public final class RxJavaPlugins {

    /**
     * Takes a {@link Callable} Scheduler factory, calls it
     * and returns its non-null result.
     * @param callable the callable to call
     * @return the non-null Scheduler returned by callable
     */
    public static Scheduler callRequireNonNull(Callable<Scheduler> callable) {
        // A null result throws NullPointerException inside the try, so it takes the same
        // wrapOrThrow path as an exception from the callable itself.
        try {
            return Objects.requireNonNull(callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /** Handler that gets called when an undeliverable error occurs. */
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Report an {@code Throwable} that was unable to be delivered to downstream.
     * @param error the Throwable to signal
     */
    public static void onError(Throwable error) {
        // Read the volatile handler once so the null check and the call use the same handler even
        // if it is swapped concurrently.
        Consumer<? super Throwable> f = errorHandler;

        // A null error becomes a NullPointerException, so the handler and the fallback never
        // receive null.
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(error instanceof OnErrorNotImplementedException)
                && !(error instanceof MissingBackpressureException)
                && !(error instanceof IllegalStateException)
                && !(error instanceof NullPointerException)
                && !(error instanceof IllegalArgumentException)
                && !(error instanceof CompositeException)) {
            // The listed types pass through unchanged; any other error is wrapped in
            // UndeliverableException before reporting.
            error = new UndeliverableException(error);
        }
        if (f != null) {
            try {
                f.accept(error);
                // Return only when the handler accepted the error. If it throws, that exception
                // goes to the uncaught handler, and the original error is reported below as well.
                return;
            } catch (Throwable e) {
                e.printStackTrace();
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
            }
        }

        error.printStackTrace();
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
