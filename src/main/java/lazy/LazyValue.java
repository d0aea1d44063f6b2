package lazy;

import dagger.Lazy;

/** A value computed once on first get() and then kept (dagger.Lazy under the name the app's providers use). */
public interface LazyValue<T> extends Lazy<T> {
}
