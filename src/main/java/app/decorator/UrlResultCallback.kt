/*
 * Takes an item picked in the expand dialog and builds its image URL the same way the long-click
 * handler does. It then opens the URL through openItem with the picked item's tiers.
 */
package app.decorator

import app.editor.dialog.ExpandItemsDialog
import ui.items.PhotoEvent

class UrlResultCallback(
    private val fragment: DecoratorItemsFragment
) : ExpandItemsDialog.ItemSelectedListener<Any?> {
    override fun onResult(selectedResult: Any?) {
        // A selection that is not a PhotoEvent.Data makes this cast throw.
        val result = selectedResult as PhotoEvent.Data
        result.event
            .let {
                "${it.path}${it.data}"
            }.let {
                app.config.ServerRoot.get(binding.AppContextHolder.context) + "images/$it"
            }.let { url ->
                DecoratorItemsFragment.openItem(fragment,result.tiers,url)
            }
    }
}
