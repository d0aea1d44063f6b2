/*
 * Declares, for API 21 and up, synchronous capture calls that take a request made of a session and
 * an image. They return either saved-file results or an image, and either can throw
 * ImageCaptureException.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

@RequiresApi(21)
public final class ImageCaptureController {
  @NonNull
  public final ImageCapture.OutputFileResults takePictureOutput(@NonNull CaptureRequest2 request) throws ImageCaptureException {
      throw null;
  }

  @NonNull
  public final ImageProxy takePicture(@NonNull CaptureRequest2 request) throws ImageCaptureException {
      throw null;
  }

   public abstract static class CaptureRequest2 {

      @NonNull
      public abstract CaptureSession session();

      @NonNull
      public abstract ImageProxy image();
   }

   /**
    * Empty base type; CaptureRequestState extends it to add a result listener.
    */
   public abstract static class ControllerConfig {
   }
}
