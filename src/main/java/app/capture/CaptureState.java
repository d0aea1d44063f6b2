package app.capture;

/**
 * State of a capture session (CaptureSession.state); PendingCapture is the state while a result is
 * outstanding.
 */
public interface CaptureState {
}
