/*
 * Handles long clicks on the template color list. The picker item opens a color picker dialog, and
 * a plain color item applies its own color. Both paths then scroll the list to the chosen color.
 */
package app.editor.templatecolor

import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import app.editor.dialog.applyColor
import ui.items.ColorItem
import ui.items.ColorPickItem
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment

class TemplateColorClickListener(
    val fragment: TextTemplateColorsFragment
): ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The item is looked up in the fragment's own adapter, so a position outside it gives null
        // and matches no branch.
        when (val item = fragment.adapter.getItemOrNull(position)) {
            is ColorPickItem -> {
                this.fragment.apply {
                    ColorPickerDialog { color ->
                        applyColor(color)
                        scrollToItem(color)
                    }.showOnce(childFragmentManager)
                }
            }

            is ColorItem -> {
                // An already selected color is not applied again.
                if (!adapter.isSelected(position)) {
                    fragment.apply {
                        applyColor(item.colorData.value)
                        scrollToItem(item.colorData.value)
                    }
                }
            }
        }
        return false
    }
}
