/*
 * Maps each ad format to its analytics name and logs one Firebase event, with format, unit id and
 * expiry, when a show finds nothing loaded.
 */
package ads.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Ad formats as named in analytics events, and the event for a show asked with no ad ready.
 */
object AdAnalytics {
    enum class AdFormat(val analyticsName: String) {
        AppOpen("app_open"),
        Interstitial("interstitial"),
        Native("native"),
        Rewarded("rewarded")
    }

    /** Logs that a show was asked while no ad of this unit was ready. */
    fun log(context: Context, format: AdFormat, adUnitId: String, expired: Boolean) {
        // Any exception from getting the analytics instance or from logging is swallowed, so a
        // failed log never reaches the ad code and the event is simply lost.
        val bundle = Bundle()
        bundle.putString("ad_format", format.analyticsName)
        bundle.putString("ad_unit_id", adUnitId)
        bundle.putBoolean("expired", expired)
        runCatching {
            FirebaseAnalytics.getInstance(context.applicationContext).logEvent("sdk_show_ad_not_ready", bundle)
        }
    }
}
