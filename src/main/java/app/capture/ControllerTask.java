/*
 * Runnable whose kind picks one of two jobs, each casting the untyped target and argument fields.
 * Kind 0 handles an image that arrives for a capture session on the main thread. If the session's
 * pending capture is not closed, the capture is opened and finished and the image goes to the
 * provider's executor for ConfigCheckTask; otherwise the image is closed. Any other kind hands a
 * surface request to a preview surface provider.
 */
package app.capture;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.Preview;

import threading.ThreadChecks;

import java.util.Objects;

public final class ControllerTask implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            CaptureSession session = (CaptureSession) this.target;
            ImageProxy image = (ImageProxy) this.argument;
            PendingCapture pending = (PendingCapture) session.state;
            // A session whose state is not a PendingCapture fails at the cast before this check.
            Objects.requireNonNull(pending);
            ThreadChecks.checkMainThread();
            // A closed capture is skipped, so the image is released instead of handed on.
            if (!pending.closed) {
               pending.open();
               pending.finish();
               CaptureExecutorProvider config = pending.config;
               config.getExecutor().execute(new ConfigCheckTask(config, image));
            } else {
               image.close();
            }
            return;
         }
         default: {
            // Re-dispatches the surface request to the preview view's surface provider.
            Preview.SurfaceProvider provider = (Preview.SurfaceProvider) this.target;
            SurfaceRequest request = (SurfaceRequest) this.argument;
            provider.onSurfaceRequested(request);
            return;
         }
      }
   }

   public ControllerTask(Object target, Object argument, int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }
}
