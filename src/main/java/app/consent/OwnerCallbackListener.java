package app.consent;

public final class OwnerCallbackListener implements lc.f_2 {
	
   public final ConsentManager owner;
   public final kq.l callback;

	public OwnerCallbackListener(ConsentManager consentManager, kq.l l) {
		this.owner = consentManager;
		this.callback = l;
	}

@Override
    public final void c(lc.e_2 error) {
        ConsentManager owner = this.owner;
        kq.l callback = this.callback;
        // Clears the loading flag so a later load may start; the caller always receives false.
        owner.formLoading = false;
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
