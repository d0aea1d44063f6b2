/*
 * Wraps a bitmap and its file path into a BitmapSticker event. create records the bitmap's current
 * width and height and the sticker type in the state, and hands the same bitmap to the sticker.
 */
package app.feature.items

import android.content.Context
import android.graphics.Bitmap
import app.brush2.BitmapSticker as StateBitmapSticker
import app.brush2.StickerType
import events.UiEvent
import app.sticker.BitmapSticker

class ImageFeatureItem(
    @JvmField val isEditable: Boolean,
    private val filePath: String,
    private val isRotated: Boolean,
    private val bitmap: Bitmap,
    private val type: StickerType,
) : FeatureItemFactory<UiEvent> {
    /**
     * Fixed to true; no constructor argument sets it.
     */
    @JvmField val isVisible: Boolean = true

    override fun create(context: Context): UiEvent =
        BitmapSticker(
            StateBitmapSticker(
                path = filePath,
                isUseColorFilter = isRotated,
                bitmapWidth = bitmap.width,
                bitmapHeight = bitmap.height,
                bitmapStickerType = type,
            ),
            bitmap
        )
}
