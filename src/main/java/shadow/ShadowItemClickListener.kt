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
import ui.items.ColorPickerItem
import ui.items.NoneItem

/**
 * Long-press handler for the shadow color list, dispatching on the item type at the pressed
 * position.
 */
class ShadowItemClickListener(
    private val fragment: ShadowFragment
) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.adapter[position]
        when (item) {
            is NoneItem -> {
                // Only a selected text sticker gets its shadow cleared; the adapter is refreshed
                // either way.
                val text = fragment.activityViewModel.selectedSticker.value as? TextSticker
                if (text != null) {
                    fragment.apply {
                        (getCachedView(R.id.skOffsetX) as ISeekBar).setProgress(0)
                        (getCachedView(R.id.skOffsetY) as ISeekBar).setProgress(0)
                        (getCachedView(R.id.skBlur) as ISeekBar).setProgress(0)
                    }
                    // Which effect slot is cleared depends on the fragment's transition choice;
                    // any other choice leaves both untouched.
                    when (fragment.transitionType) {
                        is ParcelableChoice.ChoiceOff -> text.effect = TextEffect.NoTextEffect
                        is ParcelableChoice.ChoiceOn -> text.outlineEffect = TextEffect.NoTextEffect
                        else -> Unit
                    }
                    // Notify after mutating the sticker so observers redraw, then refresh controls
                    // from the new state.
                    fragment.activityViewModel.invalidateSticker()
                    fragment.refreshControls()
                }
                fragment.adapter.refreshItems()
            }
            is ColorPickerItem -> {
                // Seek bars are synced before the shadow is updated, so the new color applies with
                // the current offsets and blur.
                ColorPickerDialog { color ->
                    fragment.syncSeekBars()
                    fragment.updateShadow(color)
                    fragment.adapter.refreshItems()
                }.showOnce(fragment.childFragmentManager)
            }
            is ColorItem -> {
                // Pressing the already selected color does nothing, which avoids a redundant
                // shadow update.
                if (!adapter.isSelected(position)) {
                    fragment.syncSeekBars()
                    fragment.updateShadow(item.color.colorInt())
                    fragment.selectItem(position)
                }
            }
            else -> Unit
        }
        // Always returns false, so the event is never reported as consumed.
        return false
    }
}
