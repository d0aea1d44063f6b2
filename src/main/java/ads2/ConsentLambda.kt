/*
 * Consent listener that reloads expired ads only when passed true, giving the current
 * connectivity, or false when no network monitor exists.
 */
package ads2

import android.content.Context
import app.nativead.AdLoader

class ConsentLambda(private val context: Context) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            AdLoader.reloadExpiredAds(context, AdsFacade.consentConfig?.connected ?: false)
        }
    }
}
