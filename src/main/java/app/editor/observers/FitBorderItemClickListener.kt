/*
 * Handles long presses on the border options. The none item clears the border, the custom item
 * opens a color picker whose callback applies the chosen color, and a color item applies its own
 * color unless it is already selected. It always returns false.
 */
package app.editor.observers

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.background.BackgroundViewModel
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.border.FitBorderFragment
import ui.items.FitBorderPickItem as BorderCustomItem
import ui.items.FitBorderNoneItem as BorderNoneItem
import ui.items.FitBorderColorItem as BorderSizeItem

class FitBorderItemClickListener(private val fragment: FitBorderFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, itemView: View, position: Int): Boolean {
        // The item is looked up in the fragment's adapter, not the adapter passed in. An
        // out-of-range position gives null, which matches no branch and does nothing.
        val item = fragment.adapter.getItemOrNull(position)

        if (item is BorderNoneItem) {
            // The ViewModel is scoped to the activity, so this reset reaches the same
            // BackgroundViewModel instance that the activity's other screens observe.
            ViewModelProvider(fragment.requireActivity())[BackgroundViewModel::class.java].postFitBorder(0, 0f)
            fragment.adapter.notifyDataSetChanged()
        } else if (item is BorderCustomItem) {
            ColorPickerDialog { color ->
                fragment.ensureDefaultProgress()
                fragment.applyBorderSize(color)

                // Refreshes the list so the change made in the picker callback is redrawn.
                fragment.adapter.notifyDataSetChanged()
            }.showOnce(fragment.childFragmentManager)
        } else if (item is BorderSizeItem) {
            if (!adapter.isSelected(position)) {
                // Makes the same two calls, in the same order, as the picker callback.
                fragment.ensureDefaultProgress()
                fragment.applyBorderSize(item.colorData.value)
            }
        }

        return false
    }
}
