/*
 * Handles a long click on the palette screen's colour list. The colour row is selected and its
 * value is pushed into the palette.
 */
package app.editor.palette

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.create.CreateColorPaletteFragment
import ui.items.ColorItem

/** A tap on a colour of the create-palette screen: it fills the palette's chosen slot. */
class PaletteItemClickListener(private val fragment: CreateColorPaletteFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The row is read from the fragment's adapter, not from the adapter passed in. A row that
        // is not a colour returns false with no change.
        val item = fragment.getAdapter().getItem(position) as? ColorItem ?: return false
        fragment.getAdapter().select(position)
        CreateColorPaletteFragment.pushPaletteColors(fragment, item.colorData.value)
        // Returns false even after handling, so the click is not reported as consumed.
        return false
    }
}
