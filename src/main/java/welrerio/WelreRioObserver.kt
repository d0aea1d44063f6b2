/*
 * Rebuilds the layers list whenever the sticker list emits. The list passed in is not read:
 * loadStickers runs on every emission, including an unchanged or empty list.
 */
package welrerio

import androidx.lifecycle.Observer
import com.albevio.piceditor.photoeffect.ui.editor.feature.sticker_layer.StickerLayersFragment
import events.UiEvent

/**
 * The layers list follows the editor's stickers: when they change (EditorViewModel.stickerItems) the
 * list is built again. [kind] is the decompiled dispatcher's; the editor uses 1 (the layers list).
 */
class WelreRioObserver(private val fragment: StickerLayersFragment, private val kind: Int) : Observer<List<UiEvent>> {
    override fun onChanged(value: List<UiEvent>) {
        fragment.loadStickers()
    }
}
