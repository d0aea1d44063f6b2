package linebrush

import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/** The line brush screen's pages (catalog.PickerOptionsLoader: colours, then textures): handed to its view model. */
class LineItemsConsumer(private val viewModel: SeekBarModel) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(pages: Any) {
        viewModel.tabItems.setValue(pages as List<BaseItem>)
    }
}
