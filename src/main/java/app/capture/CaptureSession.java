/*
 * Mutable record of one capture session: its state, id, optional output file options and an
 * untyped list of pending entries.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.camera.core.ImageCapture;

import java.util.ArrayList;

@RequiresApi(21)
public final class CaptureSession {
   @NonNull
   public CaptureState state;
   @NonNull
   public String id;
   @Nullable
   public ImageCapture.OutputFileOptions imageInfo;
   @NonNull
   public ArrayList pending;
}
