/*
 * Holds one public, mutable listener, null until a caller assigns it.
 */
package bundles;

import events.BundleListener;

/**
 * Owns the listener that its Bundles are forwarded to (see app.capture.CaptureFutureCallback).
 */
public class BundleOwner {
    public BundleListener.Listener listener;
}
