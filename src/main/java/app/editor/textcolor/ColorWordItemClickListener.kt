/*
 * Handles long presses in the colour-word list. A picker item opens a ColorPickerDialog on the
 * fragment's child manager, and the dialog's callback calls
 * TextColorWordFragmentEditor.applyColor. A colour item applies its own colour at once, and other
 * item types are ignored.
 */
package app.editor.textcolor

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.color_word.TextColorWordFragmentEditor
import ui.items.BorderPickAltItem
import ui.items.ColorWordItem

class ColorWordItemClickListener(private val fragment: TextColorWordFragmentEditor) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = adapter.getItem(position)
        (item as? BorderPickAltItem)?.let {
            ColorPickerDialog {
                TextColorWordFragmentEditor.applyColor(fragment, it)
            }.showOnce(fragment.childFragmentManager)
            // Both paths report the press as not consumed.
            return false
        }
        (item as? ColorWordItem)?.let {
            val color = it.colorData.value
            TextColorWordFragmentEditor.applyColor(fragment, color)
        }

        return false
    }

}
