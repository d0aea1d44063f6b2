/*
 * Handles long presses on the neon colour list according to item type. A "none" item removes the
 * neon effect from the selected text sticker. A pick item opens a colour picker whose choice comes
 * back through NeonProgressListener. A plain colour item applies its colour and selects it. Other
 * item types do nothing, and every path returns false.
 */
package app.neon

import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.dialog.BaseDialog
import app.editor.dialog.ColorPickerDialog
import app.fonts.choice.ParcelableChoice
import app.brush2.TextEffect
import app.sticker3.TextSticker
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.neon.NeonFragment
import ui.items.BaseItem
import ui.items.ColorNoneItem
import ui.items.ColorItem
import ui.items.ColorPickItem

class NeonItemClickListener(private val fragment: NeonFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The item is read from the fragment's own adapter, while the selection check below uses
        // the adapter passed in.
        val item = fragment.adapter.getItem(position)
        when (item) {
            is ColorNoneItem -> {
                (fragment.activityViewModel.selectedSticker.value as? TextSticker)?.let { textSticker ->
                    when (fragment.transitionData) {
                        is ParcelableChoice.ChoiceOff -> textSticker.apply {
                            setOutlineEffect(TextEffect.NoTextEffect)
                        }
                        is ParcelableChoice.ChoiceOn -> textSticker.apply {
                            setEffect(TextEffect.NoTextEffect)
                        }
                        else -> {}
                    }
                    fragment.activityViewModel.invalidateSticker()
                    fragment.refresh()
                }
                // Runs even when no text sticker is selected, so the list is rebound in either
                // case.
                fragment.adapter.notifyDataSetChanged()
            }
            is ColorPickItem -> {
                val colorPickerDialog: BaseDialog = ColorPickerDialog(NeonProgressListener(fragment))
                colorPickerDialog.showOnce(fragment.childFragmentManager)
            }
            is ColorItem -> {
                // A long press on the colour that is already selected is ignored.
                if (!adapter.isSelected(position)) {
                    fragment.applySlider()
                    fragment.onProgressChanged(item.colorData.value)
                    fragment.selectItem(position)
                }
            }
        }

        return false
    }

}
