/*
 * On a long press, applies the style of a text template item through
 * TextTemplateStyleFragment.applyStyle and ignores items of any other type.
 */
package app.editor.template

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.style.TextTemplateStyleFragment
import ui.items.BaseItem
import ui.items.TextTemplateItem as TemplateItem

class TemplateItemClickListener(private val fragment: TextTemplateStyleFragment) :
    ItemLongClickListener {

    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        val baseItem = fragment.adapter.getItem(position) as BaseItem?
        if (baseItem is TemplateItem)
            TextTemplateStyleFragment.applyStyle(fragment, baseItem, position)
        // Returns false every time, whether or not a style was applied.
        return false
    }
}
