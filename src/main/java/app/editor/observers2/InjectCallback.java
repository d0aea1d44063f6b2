/*
 * Single-method contract that the editor's generated component is cast to for injection.
 */
package app.editor.observers2;

public interface InjectCallback {
    void inject();
}
