/*
 * Handles long-click events on a ColorsFragment's colour list by checking the type of the item at
 * the position. The none item sets the selected sticker's colour to transparent. The picker item
 * opens a colour dialog. A colour item applies its own value. Each path then updates the fragment
 * by refreshing, scrolling or notifying the adapter, and the handler returns false in every case.
 */
package app.colors.ui

import android.graphics.Color
import android.view.View
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import app.brush2.Background
import app.editor.dialog.ColorPickerDialog
import app.fonts.choice.ParcelableChoice
import app.sticker.BitmapSticker
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment
import ui.items.ColorItem
import ui.items.ColorNoneItem
import ui.items.ColorPickItem

class ColorItemClickListener(private val fragment: ColorsFragment) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = fragment.adapter.getItem(position)
        when (item) {
            is ColorNoneItem -> {
                val event = fragment.activityViewModel.selectedSticker.value

                if (event != null) {
                    if (event is TextSticker) {
                        // For a text sticker, the fragment's transitionType picks the target:
                        // ChoiceOff clears the text colour and ChoiceOn clears the fill colour.
                        // Any other value changes nothing, but clearEvent and refresh still run
                        // below.
                        when (fragment.transitionType) {
                            ParcelableChoice.ChoiceOff -> {
                                event.setTextColor(Background.SolidColor(Color.TRANSPARENT))
                            }
                            ParcelableChoice.ChoiceOn -> {
                                event.setFillColor(Background.SolidColor(Color.TRANSPARENT))
                            }
                            else -> {}
                        }
                    }
                    else if (event is BitmapSticker) {
                        event.setPaintMode(Background.SolidColor(Color.TRANSPARENT))
                    }

                    fragment.activityViewModel.clearEvent.setEventValue(Unit)
                    fragment.refresh()
                }
                // This runs even when no sticker is selected, so the list redraws either way.
                fragment.adapter.notifyDataSetChanged()
            }
            is ColorPickItem -> {
                // The callback runs only after the user picks a colour; it applies that colour and
                // then scrolls the list to the entry that matches it.
                val dialog = ColorPickerDialog { color ->
                    fragment.applyColorSelection(color)
                    fragment.findPositionAndScroll(color)
                }
                dialog.showOnce(fragment.childFragmentManager)
            }
            is ColorItem -> {
                // Long-clicking the colour that is already selected does nothing, so it is neither
                // reapplied nor scrolled to.
                if (!adapter.isSelected(position)) {
                    val palette = item.colorData

                    fragment.applyColorSelection(palette.value)
                    fragment.scrollToItem(position)
                }
            }
        }
        return false
    }
}
