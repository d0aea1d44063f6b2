/*
 * When a consent-info update fails, runs the owner's pending callbacks. This is the same step
 * OwnerActionListener takes for a status other than 2 or 3.
 */
package app.consent;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ShowOwnerListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager owner;
    public ShowOwnerListener(ConsentManager owner){this.owner = owner;}
    
@Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        this.owner.runPendingCallbacks();
    }
}
