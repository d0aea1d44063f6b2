/*
 * An RxJava consumer that writes a loaded list into the view model's itemsState.
 */
package ui.background.filter

import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/**
 * A loaded filter list reaches the filter screen's view model (kind 0: the first load, 1: the
 * reload after a glitch's strength changed; both replace the shown list).
 */
class ItemsAction(private val viewModel: BackgroundFilterViewModel, private val kind: Int) : Consumer<List<Any>> {
    override fun accept(items: List<Any>) {
        // Entries that are not BaseItem are dropped, and an empty list empties the shown list.
        viewModel.itemsState.value = items.filterIsInstance<BaseItem>()
    }
}
