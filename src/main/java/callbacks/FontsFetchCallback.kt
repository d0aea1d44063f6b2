/*
 * Replaces both font lists with the fresh first rows. Before that, it resets the repository's
 * paging so that the next page starts over from the beginning.
 */
package callbacks

import app.fonts.ui.FontsViewModel
import loader.FontRepository
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/**
 * The font list's first rows into the fonts view model (the default kind of app.effects.ResultConsumer
 * sets `fonts` the same way; that dispatcher's other kinds need other screens). The updated list
 * (downloadedFonts, which the next pages extend) starts again from these rows, so pages loaded
 * before a reload are not carried over, and the paging starts again here, on the ui thread (a reset on io
 * while a page was loading let that page's offset outlive the reset, and its fonts were never listed again). [kind]: the caller's dispatcher kind (2).
 */
class FontsFetchCallback(private val viewModel: FontsViewModel, private val kind: Int) : Consumer<List<BaseItem>> {
    override fun accept(rows: List<BaseItem>) {
        // The reset comes first, so the paging state is already fresh when observers of the two
        // lists see the new rows.
        FontRepository.reset()
        viewModel.fonts.value = rows
        viewModel.downloadedFonts.value = rows

    }
}
