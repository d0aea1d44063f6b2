/*
 * Builds one row per sticker in reverse input order; a non-text sticker, or a text sticker whose
 * state or display text is null, gets an empty name. For example, [a, b, c] gives rows c, b, a.
 */
package layers

import app.sticker3.TextSticker
import events.UiEvent
import ui.items.StickerLayerItem
import java.util.concurrent.Callable

/**
 * The layers list's rows for the sticker view's stickers, top layer first (the reverse of the view's
 * drawing order); a text sticker's row is named by its text.
 */
internal class StickerCallable(private val stickers: List<UiEvent>) : Callable<List<StickerLayerItem>> {
    override fun call(): List<StickerLayerItem> =
        stickers.reversed().map { StickerLayerItem((it as? TextSticker)?.state?.displayText() ?: "", it) }
}
