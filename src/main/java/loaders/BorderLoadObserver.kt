/*
 * Stores the loaded list as the view model's items value.
 */
package loaders

import border.ui.BorderViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/**
 * Hands the loaded border colour rows to the border screen's view model. [kind] is the decompiled
 * dispatcher's kind; the editor only uses 1 (the border screen's list).
 */
class BorderLoadObserver(private val viewModel: BorderViewModel, private val kind: Int) : Consumer<List<Any>> {
    /**
     * The cast is unchecked: a wrong element type fails only later, when an element is read as a
     * BaseItem.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(items: List<Any>) {
        viewModel.items.value = items as List<BaseItem>
    }
}
