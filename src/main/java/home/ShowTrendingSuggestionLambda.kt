/*
 * Stores the trending-suggestion preference as true, then emits true on the view model's ad-loaded
 * event.
 */
package home

import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

class ShowTrendingSuggestionLambda(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        model.sharePref.putBoolean("pref_show_suggestion_trending", true)
        model.adLoadedState.setEventValue(true)
    }
}
