package app.inject;

import lazy.LazyValue;
import provider.SourceProvider;

/**
 * A scoped {@link SourceProvider}.
 */
public final class ScopedProvider<T> implements SourceProvider<T>, LazyValue<T> {
    /**
     * Sentinel for cache not being populated.
     */
    public static final Object UNSET = new Object();
    /**
     * Strong reference to underlying provider. After lazy initialization the
     * {@link #cachedValue} is strongly referenced and this data will never be
     * read again.
     */
    public volatile SourceProvider<T> provider;
    /**
     * The strongly held value.
     */
    public volatile Object cachedValue = UNSET;

    /**
     * Create a new scoped {@link SourceProvider}.
     *
     * @param provider the provider
     */
    public ScopedProvider(final SourceProvider<T> provider) {
        this.provider = provider;
    }

    /**
     * Create a provider that only provisions a single value.
     *
     * @param provider the source provider
     * @param <P> the class of the provider
     * @param <T> the type of value the provider supplies
     * @return the resulting lazy provider.
     */
    @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
    public static <P extends SourceProvider<T>, T> SourceProvider<T> scoped(final P provider) {
        // Avoids wrapping twice, so an already scoped provider keeps its single cache.
        if (provider instanceof ScopedProvider) {
            return provider;
        }

        return (SourceProvider<T>) new ScopedProvider<>(provider);
    }

    /**
     * Ensure that if the cache was initialized the reference is the same.  This guards against recursive
     * initialization where some class along the dependency chain ends up re-injecting the same
     * dependency again.
     *
     * @param existing the current value cached (may be UNSET.)
     * @param computed the new computed value from the provider.
     * @return the new computed value.
     */
    public static Object checkRecursion(final Object existing, final Object computed) {
        // A recursive get() can store a value while the outer call is still computing. Storing a
        // second, different object would break the single-instance rule, so that case fails
        // instead.
        if (existing != UNSET && existing != computed) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + existing + " & " + computed + ". This is likely "
                    + "due to a circular dependency.");
        }

        return computed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
        // Manually implement double-check idiom for lazy initialization.
        Object value = cachedValue;
        // Reading the volatile field once is enough for a fast path with no lock after the first
        // set. The second check under the lock stops two threads from both calling the provider.
        if (value == UNSET) {
            synchronized (this) {
                value = cachedValue;
                if (value == UNSET) {
                    // Runs while holding the lock. A re-entrant call from the same thread passes
                    // the lock and can reach this line again, which is the case checkRecursion
                    // detects.
                    value = provider.get();
                    checkRecursion(cachedValue, value);
                    // Must be written before provider is cleared. Other threads then see a set
                    // value and never touch the null provider.
                    cachedValue = value;

                    // Clear reference to allow collection.
                    provider = null;
                }
            }
        }

        T retVal = (T) value;
        return retVal;
    }
}
