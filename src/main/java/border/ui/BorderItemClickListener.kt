/*
 * Long-click handler for the border color list, which dispatches on the type of the item at the
 * clicked position. The "none" item removes the border from the selected sticker. The pick item
 * opens a color picker dialog whose result flows through BorderInvokeAction, and a plain color
 * item applies its own color. The click is never reported as consumed.
 */
package border.ui

import android.graphics.Color
import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.dialog.BaseDialog
import app.editor.dialog.ColorPickerDialog
import app.fonts.choice.ParcelableChoice
import app.sticker.BitmapSticker
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import ui.items.BaseItem
import ui.items.ColorItem
import ui.items.ColorNoneItem
import ui.items.ColorPickItem

class BorderItemClickListener(val fragment: BorderFragment) : ItemLongClickListener {

    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        itemView: View,
        position: Int
    ): Boolean {
        val baseItem = fragment.adapter.getItem(position)
        when (baseItem) {
            is ColorNoneItem -> {
                fragment.adapter.clearSelection()
                val sticker = fragment.activityViewModel.selectedSticker.value
                if (sticker != null) {
                    if (sticker is TextSticker) {
                        // Text stickers have two border kinds: ChoiceOff clears the border and
                        // ChoiceOn clears the outline, each by setting a transparent color and
                        // zero width; any other mode changes nothing.
                        when (fragment.borderMode) {
                            is ParcelableChoice.ChoiceOff -> {
                                sticker.setBorder(Color.TRANSPARENT, 0f)
                            }
                            is ParcelableChoice.ChoiceOn -> {
                                sticker.setOutline(Color.TRANSPARENT, 0f)
                            }
                            else -> {}
                        }
                    } else if (sticker is BitmapSticker) {
                        // Passes a null bitmap together with a transparent color and zero width.
                        sticker.setBitmapAndParams(null, Color.TRANSPARENT, 0f)
                    }
                    // The redraw is requested only when a sticker exists; the fragment refresh
                    // below runs either way.
                    fragment.activityViewModel.invalidateSticker()
                }
                fragment.refresh()
            }
            is ColorPickItem -> {
                val action = BorderInvokeAction(fragment)
                val dialog: BaseDialog = ColorPickerDialog(action)
                dialog.showOnce(fragment.getChildFragmentManager())
            }
            is ColorItem -> {
                // Long-clicking the color that is already selected does nothing, so the seek bar
                // is not reset and the border is not reapplied.
                if (!adapter.isSelected(position)) {
                    BorderFragment.resetSeekBarDefault(fragment)
                    BorderFragment.applyBorder(fragment, baseItem.colorData.value)
                    fragment.scrollToSelected(position)
                }
            }
            else -> {}
        }
        // Returning false reports the long click as not consumed.
        return false
    }

}
