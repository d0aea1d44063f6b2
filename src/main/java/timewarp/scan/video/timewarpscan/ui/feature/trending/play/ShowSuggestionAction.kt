package timewarp.scan.video.timewarpscan.ui.feature.trending.play

import app.ui.callbacks.FragmentResultObserver

/**
 * Raises a true suggestion event; the fragment's observer then marks the suggestion hidden.
 */
internal class ShowSuggestionAction(private val fragment: DetailTrendingFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            viewModel.suggestionVisibility.setEventValue(true)
            // then on to the scan screen (R.id.toScan): the trending kind of FragmentResultObserver
            FragmentResultObserver(this, 3).onChanged(true)
        }
    }
}
