package app.scene

import events.UiEvent
import request.ThumbnailRequest

/**
 * Returns the UI events produced for one thumbnail request.
 */
interface ThumbnailSource {
    fun loadThumbnails(params : ThumbnailRequest) : List<UiEvent>
}
