/*
 * Builds the dialog's next full list for one font page by appending the page's rows to the rows
 * already shown.
 */
package app.editor.dialog

import app.model.FontResponse
import io.reactivex.rxjava3.functions.Function
import ui.items.ExpandProgressItem
import ui.items.ExpandableDataItem

/**
 * The expand dialog's font page -> its new list: the rows already shown (without the loading row the endless list
 * appended) followed by the page's fonts as remote rows (PremiumItemMapper marks the pro ones premium).
 */
class FontItemsMapper(private val dialog: ExpandItemsDialog<*>) : Function<FontResponse, List<ExpandableDataItem<*>>> {
    /**
     * The progress row is removed by identity, because ExpandProgressItem is a single object. Each
     * font is mapped through the dialog's lazily created search helper.
     */
    override fun apply(response: FontResponse): List<ExpandableDataItem<*>> =
        dialog.adapter.itemList.filter { it !== ExpandProgressItem } + response.items.map { dialog.searchHelperLazy.value.map(it) }
}
