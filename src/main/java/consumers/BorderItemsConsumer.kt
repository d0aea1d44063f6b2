package consumers

import app.base2.BaseViewModel
import app.editor.observers.FitBorderViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/**
 * The fit border's colour rows (none, pick, the palette) reach its view model (kind 1, the only
 * kind used): they become borderItems, which fills the list.
 */
class BorderItemsConsumer(private val viewModel: BaseViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(items: Any) {
        if (kind == 1) (viewModel as FitBorderViewModel).borderItems.value = (items as List<*>).filterIsInstance<BaseItem>()
    }
}
