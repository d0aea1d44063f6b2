/*
 * Capture state for one in-flight capture: whether it was closed, the provider of its callback and
 * executor, and its future's completer.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageCaptureException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

@RequiresApi(21)
public final class PendingCapture implements CaptureState {
   public boolean closed;
   public CaptureExecutorProvider config;
   /**
    * Set by CaptureFutureCallback.attachCompleter when the future is created.
    */
   public CallbackToFutureAdapter.Completer<Void> completer;

   public final void open() {
      throw null;
   }

   public final void fail(@NonNull ImageCaptureException e) {
      throw null;
   }

   public final void finish() {
      throw null;
   }
}
