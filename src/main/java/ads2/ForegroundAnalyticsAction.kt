/*
 * Logs sdk_on_foreground to Firebase Analytics when invoked (setup ties it to the process
 * onStart), and runCatching swallows any failure.
 */
package ads2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class ForegroundAnalyticsAction(private val appContext: Context) : () -> Unit {
    override fun invoke() {
        runCatching {
            FirebaseAnalytics.getInstance(appContext.applicationContext)
                .logEvent("sdk_on_foreground", null)
        }
    }
}
