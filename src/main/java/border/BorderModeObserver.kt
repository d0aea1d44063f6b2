/*
 * Applies a finished border result to the selected bitmap sticker, passing its bitmap, colour and
 * width together, then redraws and refreshes the screen.
 */
package border

import androidx.lifecycle.Observer
import app.sticker.BitmapSticker
import com.albevio.piceditor.photoeffect.ui.editor.feature.common.border.BorderFragment
import effects.BorderProcessor

/**
 * Puts a finished bitmap border (BorderViewModel.createBitmapBorder) on the selected bitmap
 * sticker, redraws it and records the change.
 */
class BorderModeObserver(private val fragment: BorderFragment) : Observer<BorderProcessor.BorderResult> {
    override fun onChanged(value: BorderProcessor.BorderResult) {
        // If the selection is no longer a bitmap sticker when the result arrives, the result is
        // dropped.
        val sticker = fragment.activityViewModel.selectedSticker.value as? BitmapSticker ?: return
        sticker.setBitmapAndParams(value.borderBitmap, value.borderColor, value.borderWidth)
        fragment.activityViewModel.invalidateSticker()
        fragment.refresh()
    }
}
