package app.sticker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import ad.BaseStickerRenderer as BaseRenderer

internal class StickerRenderer(val iBitmapSticker: BitmapSticker) : BaseRenderer() {
    /**
     * Alpha for this paint is copied from the sticker state in BitmapSticker.applyAlpha.
     */
    val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    var bitmap: Bitmap? = null

    // The border is only drawn with a visible color and a positive width.
    fun hasVisibleContent(): Boolean {
        // A transparent color or zero or negative width hides the border, so no padding or border
        // bitmap is drawn.
        return iBitmapSticker.state.borderColor != Color.TRANSPARENT && iBitmapSticker.state.borderWidth > 0f
    }
}
