package timewarp.scan.video.timewarpscan.ui.feature.trending.play

/**
 * Raises a true suggestion event; the fragment's observer then marks the suggestion hidden.
 */
internal class ShowSuggestionAction(private val fragment: DetailTrendingFragment) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            viewModel.suggestionVisibility.setEventValue(true)
        }
    }
}
