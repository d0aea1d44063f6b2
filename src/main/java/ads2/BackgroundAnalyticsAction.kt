/*
 * Logs sdk_on_background to Firebase Analytics when invoked (setup ties it to the process onStop),
 * and runCatching swallows any failure.
 */
package ads2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class BackgroundAnalyticsAction(private val appContext: Context) : () -> Unit {
    override fun invoke() {
        runCatching {
            FirebaseAnalytics.getInstance(appContext.applicationContext)
                .logEvent("sdk_on_background", null)
        }
    }
}
