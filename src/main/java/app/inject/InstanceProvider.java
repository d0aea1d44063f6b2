package app.inject;

import lazy.LazyValue;
import provider.SourceProvider;

/**
 * A pre-constructed provider. This just returns value passed to constructor.
 */
public final class InstanceProvider<T> implements SourceProvider, LazyValue<T> {
    /**
     * The provided value.
     */
    public final T value;

    /**
     * Create a provider.
     *
     * @param pValue the value
     */
    public InstanceProvider(final T pValue) {
        // Stored as given, including null. get() returns it on every call with no laziness.
        value = pValue;
    }

    @Override
    public final T get() {
        return value;
    }
}
