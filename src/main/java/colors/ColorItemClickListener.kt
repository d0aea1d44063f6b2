package colors

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.template.color.TextTemplateColorsFragment
import ui.items.ColorItem
import ui.items.ColorPickItem

/**
 * A tap on the template colour list: a colour renders the template in it; the picker row opens the
 * colour picker, whose colour is rendered the same way.
 */
class ColorItemClickListener(private val fragment: TextTemplateColorsFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = fragment.adapter.getItem(position)) {
            is ColorItem -> TextTemplateColorsFragment.applyColor(fragment, item.colorData.value)
            is ColorPickItem -> ColorPickerDialog { TextTemplateColorsFragment.applyColor(fragment, it) }
                .showOnce(fragment.childFragmentManager)
        }
        return false
    }
}
