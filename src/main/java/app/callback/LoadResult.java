/*
 * An immutable pair set once in the constructor; nothing here makes sure that only one of the two
 * is set.
 */
package app.callback;

/**
 * The outcome an {@link AsyncSource} hands to its callback: the loaded value, or the error that
 * stopped the load.
 */
public final class LoadResult<T> {
    public final T value;
    public final Throwable error;

    public LoadResult(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
