/*
 * Supplies, for API 21 and up, an optional image-captured callback and the executor on which
 * ConfigCheckTask later checks that callback.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageCapture;

import java.util.concurrent.Executor;

@RequiresApi(21)
public abstract class CaptureExecutorProvider {
   @Nullable()
   public abstract ImageCapture.OnImageCapturedCallback getPending();


   @NonNull()
   public abstract Executor getExecutor();
}
