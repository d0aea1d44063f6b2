package events;

import android.os.Bundle;

/**
 * Holds the listener type that receives Bundles (BundleOwner.listener, CaptureFutureCallback).
 */
public interface BundleListener {
    /** Called with each Bundle handed on. */
    interface Listener {
        void onBundle(Bundle bundle);
    }
}
