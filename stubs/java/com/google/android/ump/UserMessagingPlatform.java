// Stand-in for Google User Messaging Platform (not served here): entry point of the consent SDK; consent is never required and no form is ever loaded.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Gives the consent information and loads consent forms. */
public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION = new NotRequiredConsent();

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        // Ignores the context and always answers consent not required, whereas the UMP SDK keeps
        // the user's real consent state.
        return INFORMATION;
    }

    /** There is no form to load: the failure listener is told so on the main thread. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(
                new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.")));
    }

    /** Told when a form loaded. */
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    /** Told when a form failed to load. */
    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    /** Consent information whose update succeeds at once with consent not required. */
    private static final class NotRequiredConsent implements ConsentInformation {
        @Override
        public int getConsentStatus() { return ConsentStatus.NOT_REQUIRED; }

        @Override
        public boolean canRequestAds() { return true; }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Succeeds at once on the caller's thread with no request, whereas the UMP SDK asks
            // its server and answers later.
            onSuccess.onConsentInfoUpdateSuccess();
        }
    }
}
