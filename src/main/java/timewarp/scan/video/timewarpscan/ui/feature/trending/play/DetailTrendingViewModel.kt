/*
 * Holds the detail screen's state: the repository, the start position and ads flag set from
 * navigation arguments, a one-shot suggestion event, and hideSuggestion, which stores false under
 * the show-suggestion preference.
 */
package timewarp.scan.video.timewarpscan.ui.feature.trending.play

import androidx.lifecycle.ViewModel
import app.base2.SingleEventLiveData
import storage.SharePref as SharedPreferenceStore
import app.trending.TrendingRepository

class DetailTrendingViewModel(
    val trendingRepository: TrendingRepository,
    val sharePref: SharedPreferenceStore
) : ViewModel() {

    fun hideSuggestion() {
        sharePref.putBoolean("pref_show_suggestion_trending", false)
    }

    var transitionPosition: Int = -1
    var showAds: Boolean = true

    val suggestionVisibility = SingleEventLiveData<Boolean>()
}
