package linebrush

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.dialog.ColorPickerDialog
import com.albevio.piceditor.photoeffect.ui.editor.feature.alnoza.create.feature.line.LineBrushFragment
import ui.items.AlnoZaImageItem
import ui.items.BorderPickItem
import ui.items.FitBorderColorDataItem

/**
 * A tap in a page of the line brush screen ([adapter] is the page's list): the pick row opens the
 * colour picker, a colour draws with that colour, a texture with that image. The tapped row is
 * selected (the pick row is not); the tap is never reported as consumed.
 */
class LineBrushItemClickListener(private val fragment: LineBrushFragment) : ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        when (val item = adapter.getItem(position)) {
            is BorderPickItem -> {
                ColorPickerDialog { color -> LineBrushFragment.updateLineBrush(fragment, color) }
                    .showOnce(fragment.childFragmentManager)
                adapter.clearSelection()
            }
            is FitBorderColorDataItem -> if (!adapter.isSelected(position)) {
                LineBrushFragment.updateLineBrush(fragment, item.data.value)
                adapter.select(position)
            }
            is AlnoZaImageItem -> if (!adapter.isSelected(position)) {
                LineBrushFragment.updateTextureBrush(fragment, item.data.assetFilePath)
                adapter.select(position)
            }
        }
        return false
    }
}
