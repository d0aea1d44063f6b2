package app.editor.feature

import common.ResultChannel
import events.UiEvent

class StickerStateHolder {
    /**
     * Created on first access, so holders that are never read allocate no channel.
     */
    val stickerState by lazy { ResultChannel<ResultData>() }

    data class ResultData(
        val stickers: List<UiEvent>,
        val selectedIndex: Int
    )
}
