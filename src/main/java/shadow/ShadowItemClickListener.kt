/*
 * Handles long clicks in ShadowFragment's color list. The none item clears the selected text
 * sticker's shadow and zeroes its sliders, the picker item opens a color dialog, and a plain color
 * item applies its color. Items are looked up in the fragment's own adapter, while the selection
 * check uses the adapter passed in.
 */
package shadow

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.brush2.TextEffect
import app.editor.dialog.ColorPickerDialog
import app.fonts.choice.ParcelableChoice
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.shadow.ShadowFragment
import com.albevio.piceditor.photoeffect.view.ISeekBar
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorItem
import ui.items.ColorPickItem as ColorPickerItem
import ui.items.ColorNoneItem as NoneItem

class ShadowItemClickListener(
    private val fragment: ShadowFragment
) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.adapter.getItem(position)
        when (item) {
            is NoneItem -> {
                val text = fragment.activityViewModel.selectedSticker.value as? TextSticker
                if (text != null) {
                    fragment.apply {
                        // These three seek bars must already be cached in the fragment, or the !!
                        // throws.
                        getCachedView<ISeekBar>(R.id.skOffsetX)!!.progress = 0
                        getCachedView<ISeekBar>(R.id.skOffsetY)!!.progress = 0
                        getCachedView<ISeekBar>(R.id.skBlur)!!.progress = 0
                    }
                    // ChoiceOff clears the outline effect, ChoiceOn clears the main effect, and
                    // any other choice clears neither; the sticker is then invalidated and the
                    // sliders refreshed.
                    when (fragment.transitionType) {
                        is ParcelableChoice.ChoiceOff -> text.setOutlineEffect(TextEffect.NoTextEffect)
                        is ParcelableChoice.ChoiceOn -> text.setEffect(TextEffect.NoTextEffect)
                        else -> Unit
                    }
                    fragment.activityViewModel.invalidateSticker()
                    fragment.refreshSliders()
                }
                // Runs even when no text sticker is selected.
                fragment.adapter.notifyDataSetChanged()
            }
            is ColorPickerItem -> {
                ColorPickerDialog { color ->
                    ShadowFragment.syncSeekBars(fragment)
                    ShadowFragment.updateShadow(fragment, color)
                    fragment.adapter.notifyDataSetChanged()
                }.showOnce(fragment.childFragmentManager)
            }
            is ColorItem -> {
                // An already selected color is ignored, so a repeated long click does not reapply
                // it.
                if (!adapter.isSelected(position)) {
                    ShadowFragment.syncSeekBars(fragment)
                    ShadowFragment.updateShadow(fragment, item.colorData.value)
                    fragment.selectItem(position)
                }
            }
            else -> Unit
        }
        // Always false, whichever branch ran.
        return false
    }
}
