package emoji

import app.editor.observers3.EditorViewModel
import app.feature.items.FeatureItemFactory
import io.reactivex.rxjava3.functions.Consumer

/**
 * A picked image loaded as a sticker factory (request 100, [kind] 2): posted as the feature view
 * model's provider state, which adds the sticker to the canvas.
 */
class EmojiLoadHandler(private val viewModel: EditorViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(provider: Any) {
        viewModel.providerState.setEventValue(EditorViewModel.ProviderState.ProviderStateSuccess(provider as FeatureItemFactory<*>))
    }
}
