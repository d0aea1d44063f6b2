/*
 * Tests one value for a boolean answer and may throw any checked Exception.
 */
package app.functional;

public interface Predicate<T> {
    boolean test(T t) throws Exception;
}
