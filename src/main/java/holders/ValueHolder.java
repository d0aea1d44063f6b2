/*
 * A mutable box; callers read and write the public field directly.
 */
package holders;

/**
 * Keeps the last value handed to it (callbacks.OwnerConsumer kind 0 sets it).
 */
public final class ValueHolder<T> {
    public T value;
}
