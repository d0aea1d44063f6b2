/*
 * Runs after a successful consent-info update. A status of 2 or 3 loads the consent form, with a
 * ConsentStatusHandler for the same owner. Any other status runs the owner's pending callbacks.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;

public final class OwnerActionListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

@Override
    public final void onConsentInfoUpdateSuccess() {
        int status = this.owner.consentInformation().getConsentStatus();
        if (status == 2 || status == 3) {
            this.owner.loadConsentForm(new ConsentStatusHandler(this.owner));
        } else {
            this.owner.runPendingCallbacks();
        }
    }
    public final ConsentManager owner;

    public OwnerActionListener(ConsentManager consentManager) {

        this.owner = consentManager;
    }

}
