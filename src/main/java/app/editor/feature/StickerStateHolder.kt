/*
 * Holds a SceneBuilder created only on the first access of stickerState, and a result type pairing
 * events with a selected index.
 */
package app.editor.feature

import app.scene.SceneBuilder
import app.scene.ThumbnailSource
import events.UiEvent

class StickerStateHolder {
    @JvmField val stickerState: Lazy<ThumbnailSource> = lazy { SceneBuilder() }

    data class ResultData(
        val stickers: List<UiEvent>,
        val selectedIndex: Int
    )
}
