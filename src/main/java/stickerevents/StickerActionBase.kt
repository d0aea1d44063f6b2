/*
 * The callback contract that every sticker canvas listener implements in full. Each call carries
 * the sticker's event, except reset, which carries none.
 */
package stickerevents

import events.UiEvent

/**
 * What the editor canvas (ZoomStickerView) reports about its stickers: a tap selects, a drag or
 * pinch moves, a long press asks to edit; the rest are raised by the editor's own sticker tools.
 */
abstract class StickerActionBase {
    abstract fun onStickerSelected(sticker: UiEvent)
    abstract fun onStickerReset()
    abstract fun onStickerLongPress(sticker: UiEvent)
    abstract fun onStickerMoved(sticker: UiEvent)
    abstract fun onStickerEdited(sticker: UiEvent)
    abstract fun onStickerDeleteRequested(sticker: UiEvent)
    abstract fun onStickerChanged(sticker: UiEvent)
}
