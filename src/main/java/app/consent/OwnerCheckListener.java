package app.consent;

public final class OwnerCheckListener implements lc.c_2.b_2 {
    public final ConsentManager owner;

@Override
    public final void a() {
        int status = this.owner.consentInformation().a();
        // Also checks formLoading so a second form load is not started while one is running.
        if ((status == 2 || status == 3) && !this.owner.formLoading) {
                this.owner.loadConsentForm(null);
        }
    }

    public OwnerCheckListener(ConsentManager owner) {
        this.owner = owner;
    }

}
