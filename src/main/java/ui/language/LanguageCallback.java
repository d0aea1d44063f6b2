/*
 * Single-method callback that ContextAvailableListener calls on an activity's generated component
 * to perform its one-time setup.
 */
package ui.language;

public interface LanguageCallback {

    void apply();
}
