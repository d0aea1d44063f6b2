package app.editor.observers

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.FitBorderFragment
import ui.items.BorderCustomItem
import ui.items.BorderNoneItem
import ui.items.BorderSizeItem

/**
 * Long-press handler for the fit-border list; it always returns false, so the press is never
 * reported as consumed.
 */
class FitBorderItemClickListener(private val fragment: FitBorderFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, itemView: View, position: Int): Boolean {
        val item = fragment.getAdapter().getItemOrNull(position)

        // The "none" item clears the border by setting it to 0 with width 0f, then redraws the
        // list so selection marks update.
        if (item is BorderNoneItem) {
            fragment.getBorderEditor().setBorder(0, 0f)
            fragment.getAdapter().refresh()
        } else if (item is BorderCustomItem) {
            // The custom item applies nothing until a colour is picked; the picked colour is then
            // applied the same way a preset size is.
            ColorPickerDialog { color ->
                FitBorderFragment.ensureDefaultProgress(fragment)
                FitBorderFragment.applyBorderSize(fragment, color)

                fragment.getAdapter().refresh()
            }.showOnce(fragment.childFragmentManager)
        } else if (item is BorderSizeItem) {
            // A press on the already selected size changes nothing, so repeated presses do not
            // reapply it.
            if (!adapter.isSelected(position)) {
                FitBorderFragment.ensureDefaultProgress(fragment)
                FitBorderFragment.applyBorderSize(fragment, item.data.value)
            }
        }

        return false
    }
}
