// Stand-in for Google Mobile Ads (not served here): the error a failed ad load reports; here every load ends in no fill.
package com.google.android.gms.ads;

/** Error passed to onAdFailedToLoad. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The error every load gets here: no ad to serve (code 3). */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
