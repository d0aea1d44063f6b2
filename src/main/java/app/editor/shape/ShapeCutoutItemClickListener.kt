/*
 * On a long press of a shape cutout row that is not yet selected, asks the view model to prepare
 * the shape from its asset file path, then selects the row.
 */
package app.editor.shape

import android.view.View
import ui.items.ShapeCutoutItem
import adapter2.ItemAdapter
import app.adapter.listener.ItemLongClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity

internal class ShapeCutoutItemClickListener(private val activity: ShapeCutoutActivity) :
    ItemLongClickListener {
    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Items of any other type are ignored.
        val item = adapter.getItem(position) as? ShapeCutoutItem ?: return false
        if (!adapter.isSelected(position)) {
            activity.viewModel.prepareShape(item.shapeData.assetFilePath)
            adapter.select(position)
        }
        return false
    }
}
