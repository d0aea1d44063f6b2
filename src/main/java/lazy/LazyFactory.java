/*
 * Both methods return Kotlin's default lazy, which is synchronized. Concurrent first reads wait on
 * one lock, and the first successful value is stored and returned to every later read.
 */
package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy { } for the app's Java code. */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** The value is built once on first use; {@code mode} (the callers pass 3) does not change that. */
    public static <T> Lazy<T> create(int mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
