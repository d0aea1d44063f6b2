/*
 * Holder that can't be instantiated, with one shared Logger tagged PackSyncManager; its e method
 * writes error-level Logcat entries under that tag.
 */
package app.evlezo;

import android.util.Log;

/** The asset-pack sync's log (Helpers reports failed pack syncs through it). */
public final class PackSyncManager {
    public static final Logger LOGGER = new Logger("PackSyncManager");

    private PackSyncManager() {
    }

    /** A tagged Logcat writer. */
    public static final class Logger {
        private final String tag;

        /**
         * Package-private, so loggers can be made only inside app.evlezo.
         */
        Logger(String tag) {
            this.tag = tag;
        }

        public void e(String message) {
            Log.e(tag, message);
        }
    }
}
