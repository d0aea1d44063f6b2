/*
 * Callback interface that receives one CallbackResult through onResult.
 */
package app.media2;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
