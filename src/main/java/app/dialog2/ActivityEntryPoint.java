/*
 * Interface that the activity's generated component is cast to, so that inject() can be called on
 * it.
 */
package app.dialog2;

public interface ActivityEntryPoint {
    void inject();
}
