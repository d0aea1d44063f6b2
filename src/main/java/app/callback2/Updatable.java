/*
 * Callback subtype that adds a single no-argument update hook.
 */
package app.callback2;

public interface Updatable extends Callback {
    void update();
}
