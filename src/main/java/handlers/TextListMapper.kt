/*
 * Stores each emitted list of quote categories as the view model's items value, replacing the
 * previous list entirely.
 */
package handlers

import app.model.QuoteCategory
import edittext.TextListViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The quote pages into the edit-text screen's view model. [kind]: the caller's dispatcher kind (2). */
class TextListMapper(private val viewModel: TextListViewModel, private val kind: Int) : Consumer<List<QuoteCategory>> {
    override fun accept(pages: List<QuoteCategory>) {
        viewModel.items.value = pages
    }
}
