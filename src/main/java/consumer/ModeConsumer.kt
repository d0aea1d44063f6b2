package consumer

import androidx.lifecycle.Observer
import app.editor.observers3.EditorViewModel
import app.feature.items.BrushFeatureItem
import app.sticker.BitmapSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.EditorFeatureFragment
import app.brush3.BrushLayoutResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * The feature list's results, by [kind]: 1 (owner the EditorFeatureFragment, observing the bitmap
 * result) puts a cut-out image with its border on the selected bitmap sticker and records the step;
 * 2 (owner the feature view model) turns a new hand drawing's layout into a hand-draw sticker to add.
 */
class ModeConsumer(private val owner: Any, private val kind: Int) : Consumer<Any>, Observer<Any?> {
    override fun accept(value: Any) {
        when (kind) {
            1 -> {
                val fragment = owner as EditorFeatureFragment
                val result = value as? EditorViewModel.BitmapResult.BitmapResultSuccess ?: return
                val sticker = fragment.activityViewModel.selectedSticker.value as? BitmapSticker ?: return
                sticker.setImage(result.imageFilePath, result.bitmap, result.borderBitmap)
                fragment.activityViewModel.invalidateSticker()
                fragment.activityViewModel.flushStickerState()
            }
            else -> {
                val layout = value as BrushLayoutResult
                (owner as EditorViewModel).stickerState.setEventValue(BrushFeatureItem(layout.brushes, layout.layers, layout.transform))
            }
        }
    }

    override fun onChanged(value: Any?) {
        if (value != null) accept(value)
    }
}
