/*
 * Interface that a fragment's generated component is cast to, so inject() can be called on attach.
 */
package app.dialog2;

public interface FragmentEntryPoint {
    void inject();
}
