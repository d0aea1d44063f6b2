/*
 * Copies the switch's checked state into the sticker view's autoSelect flag on every toggle. It
 * holds the fragment rather than the view, so stickerView() is looked up on each change.
 */
package layers

import android.widget.CompoundButton
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment

/** The layers list's auto-select switch: whether a touch on the canvas selects the sticker under it. */
class LayerCheckedListener(private val fragment: StickerLayersFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.stickerView().autoSelect = isChecked
    }
}
