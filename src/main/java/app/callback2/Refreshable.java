/*
 * Callback subtype that adds a single no-argument refresh hook.
 */
package app.callback2;

public interface Refreshable extends Callback {
    void refresh();
}
