package app.consent;

public final class OwnerActionListener implements lc.c_2.b_2 {

@Override
    public final void a() {
        int status = this.owner.consentInformation().a();
        // Status 2 or 3 loads the form again with a follow-up handler; any other status releases
        // pending callbacks.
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
