/*
 * Static logging front end over android.util.Log. Every method shortens the tag on API 25 and
 * below, then logs only if the level passes minLevel or the platform's per-tag setting.
 */
package app.gl;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class Logs {
    /**
     * Lowest level that is always logged. At 3, the Log.DEBUG value, the debug, info, warn and
     * error levels all pass isLoggable without consulting Log.isLoggable.
     */
    public static int minLevel = 3;

    public static void error(@NonNull String tag, @NonNull String msg) {
        tag = truncateTag(tag);
        if (isLoggable(tag, Log.ERROR)) {
            Log.e(tag, msg);
        }
    }

    public static void errorWithThrowable(@NonNull String tag, @NonNull String str2, @NonNull Throwable e) {

        String tz = truncateTag(tag);
        // 6 is Log.ERROR, so this matches the check in error.
        if (isLoggable(tz, 6)) {
            Log.e(tz, str2, e);
        }

    }

    public static void debug(@NonNull String tag, @NonNull String msg) {
        tag = truncateTag(tag);
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, msg);
        }
    }

    public static void debugWithThrowable(@NonNull String tag, @NonNull String str2, @NonNull Throwable e) {
        tag = truncateTag(tag);
        if (isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, str2, e);
        }
    }

    public static void info(@NonNull String str, @NonNull String msg) {
        str = truncateTag(str);
        if (isLoggable(str, Log.INFO)) {
            Log.i(str, msg);
        }
    }

    public static boolean isDebugLoggable(@NonNull String tag) {
        return isLoggable(truncateTag(tag), Log.DEBUG);
    }

    public static boolean isLoggable(@NonNull String tag, int debug) {
        // Example: with minLevel 3, a level-2 verbose call falls through to Log.isLoggable for the
        // tag; raising minLevel above 6 leaves every call to the platform setting.
        return minLevel <= debug || Log.isLoggable(tag, debug);
    }

    @NonNull
    public static String truncateTag(@NonNull String tag) {
        // On API 25 and below, tags longer than 23 characters are cut to their first 23, so a
        // 30-character tag keeps 23; later versions pass tags unchanged.
        return Build.VERSION.SDK_INT > 25 || tag.length() <= 23 ? tag : tag.substring(0, 23);
    }

    public static void warn(@NonNull String tag, @NonNull String str2) {
        tag = truncateTag(tag);
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, str2);
        }
    }

    public static void warnWithThrowable(@NonNull String tag, @NonNull String str2, @NonNull Throwable e) {
        tag = truncateTag(tag);
        if (isLoggable(tag, Log.WARN)) {
            Log.w(tag, str2, e);
        }
    }
}
