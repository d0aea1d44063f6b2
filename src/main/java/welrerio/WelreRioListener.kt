/*
 * Scrolls the layers list to the selected sticker on every emission. The event's value is never
 * read, so any change, null included, triggers the scroll.
 */
package welrerio

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment
import events.UiEvent

/**
 * The layers list follows the selected sticker (EditorViewModel.selectedSticker): its row is
 * selected and scrolled to. [kind] is the decompiled dispatcher's; the editor uses 1 (the layers list).
 */
class WelreRioListener(private val fragment: StickerLayersFragment, private val kind: Int) : Observer<UiEvent?> {
    override fun onChanged(value: UiEvent?) {
        fragment.scrollToSelectedSticker()
    }
}
