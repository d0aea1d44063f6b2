/*
 * Runnable sent to the provider's executor that checks that the provider still has a pending
 * callback and that the image is present.
 */
package app.capture;

import androidx.camera.core.ImageProxy;

import java.util.Objects;

public final class ConfigCheckTask implements Runnable {
   public final CaptureExecutorProvider config;
   public final ImageProxy image;

   public ConfigCheckTask(CaptureExecutorProvider config, ImageProxy image) {
      this.config = config;
      this.image = image;
   }

   @Override
   public final void run() {
      CaptureExecutorProvider config = this.config;
      ImageProxy image = this.image;
      // Throws NullPointerException when no callback is pending.
      Objects.requireNonNull(config.getPending());
      Objects.requireNonNull(image);
   }
}
