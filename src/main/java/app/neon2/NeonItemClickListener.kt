/*
 * Reacts to long presses in the neon brush fragment's list, looking the item up in the fragment's
 * own adapter: a colour-pick item opens a picker whose result is applied, and a colour item is
 * applied and selected.
 */
package app.neon2

import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.neon.NeonBrushFragment
import ui.items.ColorItem
import ui.items.ColorPickItem

class NeonItemClickListener(
    private val fragment: NeonBrushFragment,
) : ItemLongClickListener
{

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = fragment.adapter.getItemOrNull(position)) {
            is ColorPickItem -> {
                ColorPickerDialog { colorPicked ->
                    fragment.applyColor(colorPicked)
                }.showOnce(fragment.childFragmentManager)
                adapter.clearSelection()
            }
            is ColorItem -> {
                // An already selected swatch is skipped, so its colour is not applied again.
                if (!adapter.isSelected(position)) {
                    fragment.applyColor(item.colorData.value)
                    adapter.select(position)
                }
            }
        }
        return false
    }
}
