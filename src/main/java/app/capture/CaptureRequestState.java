/*
 * Controller config that also carries a listener for capture request results.
 */
package app.capture;

import listeners.Listener;

public final class CaptureRequestState extends ImageCaptureController.ControllerConfig {
   public Listener<ImageCaptureController.CaptureRequest2> resultListener;
}
