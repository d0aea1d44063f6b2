/*
 * Returns the adjust screen's result after an ad is dismissed: the effect items of the activity's
 * active filter states are wrapped in ResultAdjustFilter under the intent extra.
 */
package adjustfilter

import android.app.Activity
import android.content.Intent
import app.splash.AdCallback
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.adjust.AdjustFilterActivity

internal class AdjustFilterDoneListener(private val activity: AdjustFilterActivity) : AdCallback {
    override fun onAdDismissed() {
        val intent = Intent()
        // Only filters moved away from their default progress are returned
        val filters = activity.activeFilters.values.asSequence()
            .filter { (item) -> item.adjustProgress != item.type.defaultValue }
            .map { it.item }
            .toList()
        intent.putExtra("extrasAdjustImage", ResultAdjustFilter(filters))
        // setResult comes before finish so the caller receives the filters.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
