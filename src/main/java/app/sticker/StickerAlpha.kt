/*
 * Reads a sticker's opacity from whichever state field its type keeps, and writes opacity back
 * through setAlpha for any event.
 */
package app.sticker

import app.sticker2.AlnoZaSticker
import app.sticker3.TextSticker
import app.sticker4.StickerDrawable
import events.UiEvent

/**
 * A sticker's opacity (0..255) as the opacity screen reads and sets it: read from the sticker's
 * saved state, set through the sticker's own setAlpha (which also updates its paints).
 */
var UiEvent.alpha: Int
    get() = when (this) {
        is TextSticker -> state.opacity
        is BitmapSticker -> state.alpha
        is AlnoZaSticker -> state.opacity
        is StickerDrawable -> textState.alpha
        else -> 255
    }
    set(value) {
        // Every event type goes through setAlpha, while the getter answers 255 for any type
        // outside its list.
        setAlpha(value)
    }
