/*
 * Casts the emitted value unchecked to a list of BaseItem and hands it to brushItems.setValue. A
 * value that is not a List throws ClassCastException.
 */
package melmedor

import app.melmedor.MelmeDorViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/** The dash brush screen's colour rows (the colour picker, then the palette's colours): handed to its view model. */
class DashItemsConsumer(private val viewModel: MelmeDorViewModel) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(items: Any) {
        viewModel.brushItems.setValue(items as List<BaseItem>)
    }
}
