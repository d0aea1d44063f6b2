/*
 * Handles long clicks on the items list. For a PhotoItem, it builds a URL and passes it, with the
 * item's decorations tiers, to openItem. It returns false for every item, so the long click is
 * never consumed.
 */
package app.decorator

import android.view.View
import app.adapter.listener.ItemLongClickListener
import adapter2.ItemAdapter
import ui.items.PhotoItem

class ItemClickListener(private val fragment: DecoratorItemsFragment) : ItemLongClickListener {
    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        val item = adapter.getItem(position)

        if (item is PhotoItem) {
            item.data.let {
                "${it.path}${it.data}"
            }.let {
                // With path "a/" and data "b.png", the URL becomes the server root plus
                // "images/a/b.png".
                app.config.ServerRoot.get(binding.AppContextHolder.context) + "images/$it"
            }.let { url ->
                DecoratorItemsFragment.openItem(fragment,item.decorations,url)
            }
        }
        return false
    }
}
