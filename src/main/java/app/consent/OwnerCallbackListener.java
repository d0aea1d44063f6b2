/*
 * Handles a failed consent-form load. It clears the owner's loading flag, then reports false to
 * the optional callback.
 */
package app.consent;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OwnerCallbackListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
	
   public final ConsentManager owner;
   public final Function1<Boolean, Unit> callback;

	public OwnerCallbackListener(ConsentManager consentManager, Function1<Boolean, Unit> l) {
		this.owner = consentManager;
		this.callback = l;
	}

@Override
    public final void onConsentFormLoadFailure(FormError error) {
        ConsentManager owner = this.owner;
        Function1<Boolean, Unit> callback = this.callback;
        // Resetting the flag lets OwnerCheckListener and ResultCallback start a new load, since
        // both skip loading while it is set.
        owner.isFormLoading = false;
        // The callback may be null, in which case only the flag is reset.
        if (callback != null) {
            callback.invoke(false);
        }
    }
}
