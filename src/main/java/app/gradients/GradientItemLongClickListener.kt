/*
 * Applies the gradient on a long-pressed row of the gradients screen to the selected sticker
 * through the fragment, then scrolls that row into view. A none row clears the list's selection
 * and resets the selected sticker's colour or paint. A colour row applies its angle and colours
 * directly. An image row is applied only if its bitmap is already cached; otherwise the view model
 * is asked to load the image.
 */
package app.gradients

import adapter2.ItemAdapter
import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.brush2.Background
import app.fonts.choice.ParcelableChoice
import app.scene.BitmapCache
import app.sticker.BitmapSticker
import app.sticker3.TextSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment
import ui.items.GradientImageItem
import ui.items.BaseItem
import ui.items.GradientColorItem
import ui.items.GradientNoneItem

class GradientItemLongClickListener(private val fragment: GradientsFragment) :
    ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // Header and footer rows carry no gradient, so they are ignored.
        if (adapter.isHeaderOrFooter(position)) {
            return false
        }
        // The row is read from the fragment's adapter, not from the adapter passed in.
        when (val item = fragment.adapter.getItem(position) as BaseItem) {
            is GradientNoneItem -> {
                fragment.adapter.clearSelection()
                val sticker = fragment.activityViewModel.selectedSticker.value
                if (sticker != null) {
                    if (sticker is TextSticker) {
                        // For a text sticker the choice picks what is reset: off sets the text
                        // colour to a default solid colour, and on sets the fill to solid colour
                        // 0.
                        if (fragment.transitionType == ParcelableChoice.ChoiceOff) {
                            sticker.run {
                                setTextColor(Background.SolidColor())
                            }
                        } else if (fragment.transitionType == ParcelableChoice.ChoiceOn) {
                            sticker.run {
                                setFillColor(Background.SolidColor(0))
                            }
                        }
                    } else if (sticker is BitmapSticker) {
                        sticker.run {
                            setPaintMode(Background.SolidColor(0))
                        }
                    }
                    // The sticker is redrawn only when one is selected; with none, only the
                    // cleared selection takes effect.
                    fragment.activityViewModel.invalidateSticker()
                    fragment.refresh()
                }
            }
            is GradientColorItem -> {
                fragment.onColorChosen(Background.GradientCodeBackground(item.item.angle,
                    item.item.colors))
                fragment.scrollToItem(position)
            }
            is GradientImageItem -> {
                if (BitmapCache.get(item.image.assetFilePath) != null) {
                    val background = Background.GradientImageBackground(item.image.assetFilePath)
                    fragment.onColorChosen(background)
                } else {
                    // An uncached image is only loaded here, and nothing is applied in this
                    // branch.
                    fragment.viewModel.loadImage(item.image.assetFilePath)
                }
                fragment.scrollToItem(position)
            }
        }
        // Returns false for every row.
        return false
    }
}
