/*
 * Turns each paid-ad callback into an ad_impression_revenue analytics event carrying value,
 * currency and precision.
 */
package revenue

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reports the revenue of each paid ad event to analytics.
 */
class AdRevenueListener(private val context: Context) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        val bundle = Bundle()
        // valueMicros is in millionths of the currency unit, so 1,250,000 becomes 1.25.
        bundle.putDouble("value", value.valueMicros / 1_000_000.0)
        bundle.putString("currency", value.currencyCode)
        bundle.putInt("precision", value.precisionType)
        // runCatching keeps an analytics failure from escaping the ad callback.
        runCatching {
            FirebaseAnalytics.getInstance(context.applicationContext).logEvent("ad_impression_revenue", bundle)
        }
    }
}
