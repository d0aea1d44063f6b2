package background.gradients.ui

import app.editor.dialog.ExpandItemsDialog
import app.model.AssetItem
import app.model.ColorGradient
import com.albevio.piceditor.photoeffect.ui.editor.feature.background.fit.feature.background.gradients.ElriTecGradientsFragment
import ui.items.AssetGradientItem
import ui.items.ColorGradientItem

class GradientSelectionListener(
    val fragment: ElriTecGradientsFragment
): ExpandItemsDialog.ItemSelectedListener<Any?> {

    override fun onResult(result: Any?) {
        when (result) {
            is ColorGradient -> {
                fragment.viewModel.loadDataGradient(result)

                // Colour gradients are matched by data equality.
                val index = fragment.getAdapter().items.indexOfFirst {
                    it is ColorGradientItem && it.data == result
                }

                // If nothing matches, the index is -1 and selectGradient receives it as is.
                fragment.selectGradient(index)
            }
            is AssetItem -> {
                fragment.viewModel.loadImageGradient(result)

                // Asset gradients are matched by file path, not by object identity.
                val index = fragment.getAdapter().items.indexOfFirst {
                    it is AssetGradientItem && it.data.assetFilePath == result.assetFilePath
                }

                fragment.selectGradient(index)
            }
            else -> {
                /* no-op */
            }
        }
    }

}
