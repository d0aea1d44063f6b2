package app.media2

import android.graphics.RectF

/** The content box of a rendered text-template sticker (StickerDrawable.centerInView). */
object SizeFitter {

    /** The box for a [width] x [height] rendering: the rendering's own size, at 0,0. */
    @JvmStatic
    fun fit(width: Int, height: Int): RectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
}
