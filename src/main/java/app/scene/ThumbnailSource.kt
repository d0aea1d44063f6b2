/*
 * Turns a thumbnail request into a list of UI events.
 */
package app.scene

import events.UiEvent
import app.editor.state.StateWrapper as ThumbnailRequest

interface ThumbnailSource {
    fun loadThumbnails(params : ThumbnailRequest) : List<UiEvent>
}
