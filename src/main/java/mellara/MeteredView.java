/*
 * headerListener passes the factory straight to RxJavaPlugins.callRequireNonNull; the class only
 * holds this static method.
 */
package mellara;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.Callable;

/** The default-scheduler hook: runs a scheduler factory once and gives its non-null result. */
public final class MeteredView {
    private MeteredView() {
    }

    public static Scheduler headerListener(Callable<Scheduler> defaultScheduler) {
        return RxJavaPlugins.callRequireNonNull(defaultScheduler);
    }
}
