/*
 * A static guard that fails fast when code meant for the main thread runs on another thread.
 */
package threading;

import android.os.Looper;

/**
 * Thread assertions for code that must run on the main thread (ControllerTask, ReleaseTask).
 */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Throws IllegalStateException unless called on the main (UI) thread. */
    public static void checkMainThread() {
        // Compares thread identity with the main looper's thread, so any other thread fails, even
        // one that has its own looper.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
