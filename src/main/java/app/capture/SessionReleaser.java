package app.capture;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

@RequiresApi(21)
public final class SessionReleaser implements ForwardingImageProxy.OnImageCloseListener {
   public ProcessorHolder holder;
   /**
    * RefreshTask sets this to null before calling release().
    */
   @Nullable
   public PendingCapture pending;

   public final void release() {
      throw null;
   }

   /**
    * A closed image frees its capture: RefreshTask kind 0 drops the pending capture and releases,
    * on the main thread.
    */
   @Override
   public final void onImageClose(ImageProxy image) {
      CameraXExecutors.mainThreadExecutor().execute(new RefreshTask(this, 0));
   }
}
