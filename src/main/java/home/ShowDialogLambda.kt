/*
 * Passes the not-premium check and the trending-suggestion step to AdsFacade.showAd, and does
 * nothing when the fragment has no activity.
 */
package home

import ads2.AdsFacade
import timewarp.scan.video.timewarpscan.ui.feature.home.HomeFragment

class ShowDialogLambda(private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        val notPremium = NotPremiumLambda

        fragment.activity?.let { activity ->
            AdsFacade.showAd(
                    activity, { notPremium() },
                    ShowTrendingSuggestionLambda(fragment)
            )
        }

    }
}
