/*
 * A sticker whose size is its bitmap's size. drawImage paints the bitmap through the sticker's
 * matrix with an erasing paint.
 */
package sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import c6.CanShowAdsReference

class BitmapSticker(var bitmap: Bitmap) : CanShowAdsReference(1) {
    override fun getHeight() = bitmap.height

    override fun getWidth() = bitmap.width

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // DST_OUT uses the bitmap's alpha to clear what is already on the canvas instead of
            // painting the bitmap's colours.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }

    fun drawImage(canvas: Canvas) {
        // save and restore keep the concatenated matrix from affecting later draws on the same
        // canvas.
        canvas.save()
        canvas.concat(getMatrix())
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
    }
}
