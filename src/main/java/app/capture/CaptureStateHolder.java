/*
 * State holder whose listener ReleaseTask hands capture sessions to.
 */
package app.capture;

import base.StateHolderBase;
import listeners.Listener;

public final class CaptureStateHolder extends StateHolderBase {
   public Listener<CaptureSession> stateListener;
}
