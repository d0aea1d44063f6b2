package stickers

import ui.items.StickerItem

/** A sticker page's items as StickerUnlockTask reads them (its items field). */
class StickerList(@JvmField val items: List<StickerItem>)
