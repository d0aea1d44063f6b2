/*
 * Keeps only the BaseItem elements of the loaded rows and stores them in packs. A non-list input,
 * or a view model that is not a TemplateColorsViewModel, throws ClassCastException.
 */
package loaders

import app.ui.feature.TextFeatureViewModel
import app.editor.templatecolor.TemplateColorsViewModel as TextTemplateColorsViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/**
 * The template colour screen's loaded rows into its view model's packs (kind 2; the style screen's
 * kind 1 is app.state.StateErrorConsumer's).
 */
class ViewModelConsumer(private val viewModel: TextFeatureViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(rows: Any) {
        val items = (rows as List<*>).filterIsInstance<BaseItem>()
        (viewModel as TextTemplateColorsViewModel).packs.value = items
    }
}
