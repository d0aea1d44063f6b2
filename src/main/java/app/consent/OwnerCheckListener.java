/*
 * On a successful consent-info update, starts a consent-form load with no callback, but only when
 * the status is 2 or 3 and no load is already running.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;

public final class OwnerCheckListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager owner;

@Override
    public final void onConsentInfoUpdateSuccess() {
        int status = this.owner.consentInformation().getConsentStatus();
        // Checking isFormLoading keeps a load that is already under way from being started twice.
        if ((status == 2 || status == 3) && !this.owner.isFormLoading) {
                this.owner.loadConsentForm(null);
        }
    }

    public OwnerCheckListener(ConsentManager owner) {
        this.owner = owner;
    }

}
