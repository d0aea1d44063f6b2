package app.capture;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ForwardingImageProxy;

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
}
