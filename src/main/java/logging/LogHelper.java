/*
 * Writes debug messages to logcat under one fixed tag. The class cannot be instantiated.
 */
package logging;

import android.util.Log;

/** Debug logging of the in-app message display filter. */
public final class LogHelper {
    private static final String TAG = "InAppMessaging";

    private LogHelper() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
