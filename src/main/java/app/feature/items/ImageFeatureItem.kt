package app.feature.items

import android.content.Context
import android.graphics.Bitmap
import app.brush2.StateBitmapSticker
import app.brush2.StickerType
import events.UiEvent
import app.sticker1.BitmapSticker

/**
 * Builds a bitmap sticker whose stored size is taken from the bitmap it wraps.
 */
class ImageFeatureItem(
    private val isEditable: Boolean,
    private val filePath: String,
    private val isRotated: Boolean,
    private val bitmap: Bitmap,
    private val type: StickerType,
) : FeatureItemFactory<UiEvent> {
    private val isVisible: Boolean = true

    /**
     * Width and height are read here, so a 1080x1920 bitmap records 1080 and 1920.
     */
    override fun create(context: Context): UiEvent =
        BitmapSticker(
            StateBitmapSticker(
                path = filePath,
                isRotated = isRotated,
                bitmapWidth = bitmap.width,
                bitmapHeight = bitmap.height,
                type = type,
            ),
            bitmap
        )
}
