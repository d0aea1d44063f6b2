/*
 * Handles long clicks on the secondary palette list in the same way the primary handler does: an
 * unselected palette item is applied, the primary list is redrawn, the item is selected, and
 * spacing is applied to the view under R.id.recyclerView. The handler returns false in every case.
 */
package bm

import com.albevio.piceditor.photoeffect.ui.editor.feature.text.palette.TextColorPaletteFragmentEditor
import adapter2.notifyDataChanged
import android.view.View
import adapter2.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ItemLongClickListener
import timewarp.scan.video.timewarpscan.R
import ui.items.ColorPaletteItem as PaletteItem

class TextPaletteItemClickListener(private val editor: TextColorPaletteFragmentEditor) : ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        val item = editor.secondaryAdapter.getItem(position)
        when (item) {
                is PaletteItem -> {
                // Items that are already selected are skipped, so the palette is not applied
                // again.
                if (!editor.secondaryAdapter.isSelected(position)) {
                    editor.applyColorSelection(item.palette)
                    editor.primaryAdapter.notifyDataChanged()
                    editor.secondaryAdapter.select(position)
                    val recyclerView = editor.getCachedView(R.id.recyclerView) as RecyclerView
                    editor.applyItemSpacing(recyclerView, position)
                }
            }
        }
        return false
    }
}
