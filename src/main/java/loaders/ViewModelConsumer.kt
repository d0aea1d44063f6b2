package loaders

import app.editor.template.TemplateStyleViewModel
import app.ui.feature.TextFeatureViewModel
import app.editor.templatecolor.TemplateColorsViewModel as TextTemplateColorsViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/**
 * The template screens' loaded rows into their view model's packs: kind 1 the style screen's
 * (TemplateStyleViewModel), kind 2 the colour screen's (TextTemplateColorsViewModel).
 */
class ViewModelConsumer(private val viewModel: TextFeatureViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(rows: Any) {
        val items = (rows as List<*>).filterIsInstance<BaseItem>()
        when (kind) {
            1 -> (viewModel as TemplateStyleViewModel).packs.value = items
            else -> (viewModel as TextTemplateColorsViewModel).packs.value = items
        }
    }
}
