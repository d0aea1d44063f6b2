/*
 * Handles the result picked in the expanded items dialog. A colour gradient or an asset image
 * becomes the fragment's chosen background, and the matching row in the fragment's list is
 * scrolled to. An image is applied at once only when its bitmap is already cached; otherwise the
 * view model is asked to load it.
 */
package app.gradients

import app.brush2.Background
import app.editor.dialog.ExpandItemsDialog
import app.model.AssetItem
import app.model.ColorGradient
import app.scene.BitmapCache
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment
import adapter2.items
import ui.items.GradientImageItem as AssetGradientItem
import ui.items.GradientColorItem as ColorGradientItem

class GradientSelectionCallback(private val fragment: GradientsFragment) :
    ExpandItemsDialog.ItemSelectedListener<Any?> {
    override fun onResult(result: Any?) {
        val selectedItemPosition: Int
        // Any other result, including null, does nothing.
        when (result) {
            is ColorGradient -> {
                val background =
                    Background.GradientCodeBackground(result.angle, result.colors)
                fragment.onColorChosen(background)
                // indexOfFirst yields -1 when the gradient is not in the list, and that -1 is
                // still passed to scrollToItem.
                selectedItemPosition = fragment.adapter.items.indexOfFirst {
                    it is ColorGradientItem && it.item == result
                }
                fragment.scrollToItem(selectedItemPosition)
            }
            is AssetItem -> {
                if (BitmapCache.get(result.assetFilePath) != null) {
                    val background = Background.GradientImageBackground(result.assetFilePath)
                    fragment.onColorChosen(background)
                } else {
                    fragment.viewModel.loadImage(result.assetFilePath)
                }
                selectedItemPosition = fragment.adapter.items.indexOfFirst {
                    it is AssetGradientItem && it.image.assetFilePath == result.assetFilePath
                }
                fragment.scrollToItem(selectedItemPosition)
            }
        }
    }
}
