/*
 * Network listener that reloads expired ads on every change. Then, only when connected, it retries
 * loading consent info if three conditions hold: a consent manager exists, its last form attempt
 * failed with error code 2 or 4, and no consent request is already flagged.
 */
package ads2

import android.content.Context
import app.consent.ConsentManager
import app.consent.NetworkMonitor
import app.consent.OwnerCheckListener
import app.nativead.AdLoader

class ConsentUpdateListener(private val context: Context) : NetworkMonitor.NetworkStateListener {
    override fun onNetworkChanged(connected: Boolean) {
        AdLoader.reloadExpiredAds(context, connected)

        // The reload above runs first, so it happens even offline or before setup has created a
        // consent manager.
        val helper = AdsFacade.cmpHelper ?: return
        if (!connected) return
        when (val status = helper.formState) {
            is ConsentManager.ConsentFormState.Failed -> {
                val code = status.err.errorCode
                // Retry the consent request once the network is back
                if (code == 2 || code == 4) {
                    if (!helper.consentRequested) {
                        helper.requestConsentInfoUpdate(
                            OwnerCheckListener(helper),
                            com.applovin.exoplayer2.e.f.h_2.c
                        )
                    }
                }
            }
            else -> Unit
        }
    }
}
