/*
 * Adapts a single lambda to activity lifecycle callbacks. Only activity creation is forwarded,
 * with the created activity, and every other lifecycle event is ignored.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LocaleActivityCallbacks(
    private val activityCreatedCallback: (Activity) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        activityCreatedCallback.invoke(activity)

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

}
