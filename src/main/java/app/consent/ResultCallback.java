/*
 * Handles dismissal of a consent form in three steps: it notifies the optional caller callback,
 * then every consent listener of the owner, then starts loading a new form.
 */
package app.consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ResultCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager owner;
    public final Function1<Boolean, Unit> callback;

    /** Reports the result to the caller and to every registered listener. */
@Override
    public final void onConsentFormDismissed(FormError error) {
        ConsentManager owner = this.owner;
        Function1<Boolean, Unit> callback = this.callback;
        if (callback != null) {
            // The caller gets true exactly when the dismissal reported no error.
            callback.invoke(error == null);
        }
        // Listeners get whether ads can be requested, not the error result. The value is read once
        // before the loop, so each listener sees the same value.
        boolean canRequestAds = owner.consentInformation().canRequestAds();
        for (Function1<Boolean, Unit> listener : owner.consentListeners) {
            listener.invoke(canRequestAds);
        }
        // Skipped while a load is running, so this does not start a second one.
        if (!owner.isFormLoading) {
            owner.loadConsentForm(null);
        }
    }

    public ResultCallback(Function1<Boolean, Unit> callback, ConsentManager owner){
        this.callback = callback;
        this.owner = owner;
    }
}
