/*
 * Callback with no argument or result whose run may throw any checked Exception.
 */
package app.functional;

public interface Action {
    void run() throws Exception;
}
