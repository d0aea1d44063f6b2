/*
 * A one-method callback that receives a single value of type T.
 */
package listeners;

/**
 * Receives values of type T, e.g. the capture sessions that ReleaseTask reports to
 * CaptureStateHolder.stateListener.
 */
public interface Listener<T> {
    void accept(T value);
}
