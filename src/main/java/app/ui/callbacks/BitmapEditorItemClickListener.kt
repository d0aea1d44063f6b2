/*
 * Turns long clicks on the bitmap editor's feature list into navigation. Each shape feature sends
 * its own navigation action, and most of them pass ParcelableChoice.ChoiceAuto arguments. The
 * cutout feature instead launches the shape cutout screen for the selected bitmap sticker.
 */
package app.ui.callbacks

import android.view.View
import app.adapter.listener.ItemLongClickListener
import app.editor.shape.ShapeCutoutResult
import app.feature.ShapeFeature
import app.fonts.choice.ParcelableChoice
import app.sticker.BitmapSticker
import adapter2.ItemAdapter
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.BitmapEditorFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.bitmap.shape_cutout.ShapeCutoutActivity
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.color.ColorsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.gradients.GradientsFragment
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.opacity.OpacityFragment
import timewarp.scan.video.timewarpscan.R

class BitmapEditorItemClickListener(val fragment: BitmapEditorFragment) :
    ItemLongClickListener {

    override fun onItemLongClick(adapter: ItemAdapter<*>, view: View, position: Int): Boolean {
        // The item comes from the fragment's adapter, so a missing position or a feature that is
        // not a ShapeFeature falls to else.
        when (fragment.adapter.getItemOrNull(position)?.feature as? ShapeFeature) {
            ShapeFeature.OPACITY -> {
                fragment.sendEvent(
                    R.id.action_bitmapEditorFragment_to_opacityFragment,
                    OpacityFragment.createArguments(ParcelableChoice.ChoiceAuto))
            }
            ShapeFeature.COLOR -> {
                fragment.sendEvent(
                    R.id.action_bitmapEditorFragment_to_colorsFragment,
                    ColorsFragment.createArguments(ParcelableChoice.ChoiceAuto))
            }
            ShapeFeature.GRADIENT -> {
                fragment.sendEvent(
                    R.id.action_bitmapEditorFragment_to_gradientsFragment,
                    GradientsFragment.createArguments(ParcelableChoice.ChoiceAuto))
            }
            ShapeFeature.POSITION -> {
                // Position is the only feature sent without arguments.
                fragment.sendEvent(R.id.action_bitmapEditorFragment_to_positionFragment)
            }
            ShapeFeature.BORDER -> {
                fragment.sendEvent(
                    R.id.action_bitmapEditorFragment_to_borderFragment,
                    BorderFragment.createArguments(ParcelableChoice.ChoiceAuto)
                )
            }
            ShapeFeature.CUTOUT -> {
                (fragment.activityViewModel.selectedSticker.value as? BitmapSticker)?.let {
                    // The cutout screen starts from the sticker's current path, wrapped as a new
                    // result.
                    ShapeCutoutActivity.launch(fragment, ShapeCutoutResult.NewResult(it.state.path))
                } ?: return false
            }
            else -> return false
        }

        // Every branch ends in false, so the long click is reported as unconsumed.
        return false

    }
}
