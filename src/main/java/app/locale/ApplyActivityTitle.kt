/*
 * Reapplies the stored locale to an activity, then resets the activity's title from its manifest
 * label so the title resolves in that locale.
 */
package app.locale

import android.app.Activity
import android.content.pm.PackageManager

class ApplyActivityTitle(val manager: LocaleManager) :
    (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        manager.localeUpdater.update(activity, manager.localeStore.load())
        // Reload the label so the title follows the applied locale.
        val titleId = try {
            val activityInfo = activity.packageManager.getActivityInfo(
                activity.componentName,
                PackageManager.GET_META_DATA
            )
            activityInfo.labelRes
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // A missing component yields 0, which skips setTitle below, as does an activity with
            // no label resource.
            0
        }

        if (titleId != 0) {
            activity.setTitle(titleId)
        }
    }
}
