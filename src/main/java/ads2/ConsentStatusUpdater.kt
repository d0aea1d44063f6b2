/*
 * Pending consent callback that reloads expired ads, giving the current connectivity, or false
 * when no network monitor exists.
 */
package ads2

import android.content.Context
import app.nativead.AdLoader

class ConsentStatusUpdater(private val context: Context) : () -> Unit {
    override fun invoke() {
        AdLoader.reloadExpiredAds(context, AdsFacade.consentConfig?.connected ?: false)
    }
}
