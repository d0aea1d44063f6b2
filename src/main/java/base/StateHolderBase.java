package base;

/**
 * Base of the holders that keep a state's listeners, e.g. app.capture.CaptureStateHolder.
 */
public abstract class StateHolderBase {
}
