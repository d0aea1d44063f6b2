/*
 * Passes each sticker factory the stream emits to the view model's addProvider, one call per
 * emission.
 */
package app.editor.observers2

import app.feature.items.FeatureItemFactory
import io.reactivex.rxjava3.functions.Consumer

/** A sticker factory made for the editor ([kind] 0: the toolbar's clone): added to the canvas. */
class ViewModelConsumer(private val viewModel: EditorViewModel, private val kind: Int) : Consumer<FeatureItemFactory<*>> {
    override fun accept(factory: FeatureItemFactory<*>) {
        viewModel.addProvider(factory)
    }
}
