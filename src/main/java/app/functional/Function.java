/*
 * Maps one value to a result and may throw any checked Exception.
 */
package app.functional;

public interface Function<T, R> {
    R apply(T t) throws Exception;
}
