package callbacks

import app.fonts.ui.FontsViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.items.BaseItem

/**
 * The font list's first rows into the fonts view model (the same body as the default kind of
 * app.effects.ResultConsumer, a dispatcher outside the editor whose other kinds need other
 * screens). [kind]: the caller's dispatcher kind (2).
 */
class FontsFetchCallback(private val viewModel: FontsViewModel, private val kind: Int) : Consumer<List<BaseItem>> {
    override fun accept(rows: List<BaseItem>) {
        viewModel.fonts.value = rows
    }
}
