/*
 * Applies a choice made in the expanded items dialog: the picked color or image gradient is
 * rendered through the fragment's view model, and the matching entry in the fragment's adapter
 * list is selected.
 */
package background.gradients.ui

import app.editor.dialog.ExpandItemsDialog
import app.model.AssetItem
import app.model.ColorGradient
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment
import ui.items.GradientImageItem2 as AssetGradientItem
import ui.items.GradientColorItem2 as ColorGradientItem

class GradientSelectionListener(
    val fragment: ElriTecGradientsFragment
): ExpandItemsDialog.ItemSelectedListener<Any?> {

    override fun onResult(result: Any?) {
        when (result) {
            is ColorGradient -> {
                fragment.viewModel.loadDataGradient(result)

                // Color gradients are matched by equality of their data; if none matches,
                // indexOfFirst yields -1 and that is what selectGradient receives.
                val index = fragment.adapter.itemList.indexOfFirst {
                    it is ColorGradientItem && it.gradientColorData == result
                }

                fragment.selectGradient(index)
            }
            is AssetItem -> {
                fragment.viewModel.loadImageGradient(result)

                // Image gradients are matched by asset file path rather than by object identity.
                val index = fragment.adapter.itemList.indexOfFirst {
                    it is AssetGradientItem && it.imageData.assetFilePath == result.assetFilePath
                }

                fragment.selectGradient(index)
            }
            else -> {
                /* no-op */
            }
        }
    }

}
