// Stand-in for Google Play Billing's internal helpers (can't be used here): logging and reading store answers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Logs warnings and reads the response code and debug message of a store answer. */
public final class BillingUtils {
    /** Read by the app's inlined purchase flow, which does not use it. */
    public static final int CONFIG_VALUE = 0;

    private BillingUtils() {}

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnWithError(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** The answer's RESPONSE_CODE; 6 (ERROR) when there is no answer or no code. */
    public static int getResponseCode(Bundle response, String tag) {
        if (response == null) {
            warn(tag, "No response from the billing service.");
            return 6;
        }
        return response.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
