/*
 * Rate dialog fragment holding a RateDialogViewModel. On resume it marks the rating as done if the
 * user returns more than three seconds after rateStartTime, and dismisses itself when
 * shouldRateOnResume is set. It caches looked-up views by id until the view is destroyed.
 */
package app.ui

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.viewModels
import timewarp.scan.video.timewarpscan.ui.dialog.RateDialogViewModel

class HostEntryPoint : InjectableFragment() {

    var shouldRateOnResume: Boolean = false

    val viewModel by viewModels<RateDialogViewModel>()

    override fun onResume() {
        super.onResume()
        val model = viewModel
        val currentTimeMillis = System.currentTimeMillis()
        // A value of zero or less means no rating is pending, so nothing is stored.
        val rateStartTime = model.rateStartTime
        // Back more than 3 s after the recorded time: store the rating as done once
        if (currentTimeMillis - rateStartTime > 3000L && rateStartTime > 0L) {
            model.rateStartTime = -1L
            model.sharePref.put("pref_rated", true)
        }
        if (shouldRateOnResume) {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view or finds it under the root view and caches it. If the root is gone
     * or the id is missing, the return inside getOrPut exits with null and nothing is cached.
     */
    fun <T : View> findCachedViewById(@IdRes id: Int): T? {
        viewCache[id]?.let { return it as? T }
        val root = view ?: return null
        return viewCache.getOrPut(id) {
            root.findViewById<T>(id) ?: return null
        } as? T
    }
}
