/*
 * Holds the capture state holder whose listener ReleaseTask notifies.
 */
package app.capture;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class ProcessorHolder {
   @NonNull
   public CaptureStateHolder state;
}
