/*
 * Callback taking one value, with no result, that may throw any checked Exception.
 */
package app.functional;

public interface Consumer<T> {
    void accept(T t) throws Exception;
}
