/*
 * Called by ContextListener on the activity's generated component once the activity's context
 * becomes available.
 */
package app.editor.callbacks;

public interface ReadyCallback {
    void onReady();
}
