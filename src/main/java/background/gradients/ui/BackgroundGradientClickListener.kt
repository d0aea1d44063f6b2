/*
 * Reacts to a long press on a gradient list item: if that position is not yet selected, the
 * fragment's view model starts rendering the item's gradient and the fragment then marks the
 * position selected.
 */
package background.gradients.ui

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment
import ui.items.GradientColorItem2
import ui.items.GradientImageItem2

class BackgroundGradientClickListener(
    val fragment: ElriTecGradientsFragment
): ItemLongClickListener {

    override fun onItemLongClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ): Boolean {
        if (!adapter.isSelected(position)) {
            // Items of any other type render nothing but are still selected below.
            when (val item = adapter.getItem(position)) {
                is GradientColorItem2 -> {
                    fragment.viewModel.loadDataGradient(item.gradientColorData)
                }
                is GradientImageItem2 -> {
                    fragment.viewModel.loadImageGradient(item.imageData)
                }
            }
            fragment.selectGradient(position)
        }
        // False is returned in every case, whether or not the position was selected.
        return false
    }

}
