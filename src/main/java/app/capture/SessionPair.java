/*
 * Pairs a capture session with its request state, listener included.
 */
package app.capture;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class SessionPair {
  public CaptureSession session;
  public CaptureRequestState capture;
}
