/*
 * Runnable that completes the stored completer successfully with a null value;
 * CombinedImageCapturer runs it once both close futures finish.
 */
package app.gl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ReleaseCallbackTask implements Runnable {
    public final CallbackToFutureAdapter.Completer completer;

    public ReleaseCallbackTask(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void run() {
        completer.set(null);
    }
}
