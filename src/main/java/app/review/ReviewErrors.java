/*
 * Holds two static tables keyed by the same integer error codes: one maps each code to a readable
 * message, the other to a symbolic name.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrors {

    public static final HashMap messages;
    public static final HashMap codeNames;

    static {
        messages = new HashMap();
        codeNames = new HashMap();

        // Each code goes into both maps, so their keys stay aligned.
        Integer code = -1;
        messages.put(code, "The Play Store app is either not installed or not the official version.");
        codeNames.put(code, "PLAY_STORE_NOT_FOUND");

        Integer code2 = -2;
        messages.put(code2, "Call first requestReviewFlow to get the ReviewInfo.");
        codeNames.put(code2, "INVALID_REQUEST");
    }
}
