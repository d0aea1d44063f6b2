/*
 * Copies three consent values, given at construction, into a Bundle under fixed keys.
 */
package app.media2;

import android.os.Bundle;

public final class ConsentBundleFiller implements BundleContributor {
    public final Bundle iabConsentInfo;
    public final String consentString;
    public final String fcConsent;

    public ConsentBundleFiller(String consentString, String fcConsent, Bundle iabConsentInfo) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsentInfo = iabConsentInfo;
    }

    @Override
    public final void contribute(Object obj) {
        // The argument must be a Bundle or the cast throws ClassCastException. Existing entries
        // under these keys are overwritten, and null values are stored as null.
        Bundle bundle = (Bundle) obj;
        bundle.putString("consent_string", this.consentString);
        bundle.putString("fc_consent", this.fcConsent);
        bundle.putBundle("iab_consent_info", this.iabConsentInfo);
    }
}
