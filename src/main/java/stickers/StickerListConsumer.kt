/*
 * An Rx consumer that puts a loaded list into the view model's historyItems.
 */
package stickers

import app.editor.callbacks.AlnoZaViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BrushItem

/**
 * The hand-draw screen's brush list (one BrushItem per brush type, from catalog.ItemListLoader):
 * handed to the view model. [kind] is the decompiled dispatcher's kind; the hand-draw screen uses 2.
 */
class StickerListConsumer(private val viewModel: AlnoZaViewModel, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(items: Any) {
        // The cast is unchecked: a non-list throws here, but a list of other elements gets through
        // and fails only where an element is used.
        viewModel.historyItems.setValue(items as List<BrushItem>)
    }
}
