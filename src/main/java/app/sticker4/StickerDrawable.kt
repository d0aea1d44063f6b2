/*
 * Draws a sticker bitmap that is tied to a text template state. contentRect sets the reported
 * width and height, and drawRect is where the bitmap is painted inside it. centerInView recomputes
 * both rectangles from the bitmap. setAlpha and applyTextState write through to textState, and the
 * anti-aliased paint is created on first use.
 */
package app.sticker4

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import binding.AppContextHolder

import app.media2.SizeFitter

import app.brush2.StateTextTemplate

import app.fonts.TextTemplateType

import events.UiEvent

import timewarp.scan.video.timewarpscan.R

class StickerDrawable(val textState: StateTextTemplate, var bitmap: Bitmap) : UiEvent() {
    val paddingPx = AppContextHolder.context.resources.getDimension(R.dimen.sticker_outer_padding)
    val contentRect = RectF(0f, 0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
    val drawRect = RectF(0f, 0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
    val paint = lazy(PaintFactory)


    override val width: Int get() {
        return contentRect.width().toInt()
    }

    override val height: Int get() {
        return contentRect.height().toInt()
    }

    override fun paddingX(): Float {
        return paddingPx
    }

    override fun paddingY(): Float {
        return paddingPx
    }

    object PaintFactory : (() -> Paint) {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG)
        }
    }


    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, null, drawRect, paint.value)
    }


    override fun setAlpha(alpha: Int): UiEvent {
        paint.value.setAlpha(alpha)
        // Also stores the alpha in textState, and returns this so calls can be chained.
        textState.alpha = alpha
        return this
    }

    fun applyTextState(
        text: String,
        seed: Long,
        color: Int,
        type: TextTemplateType,
        invert: Boolean,
        lineSpace: Float
    ) {
        textState.text = text
        textState.seed = seed
        textState.color = color
        // Only the type's name is stored, not the enum value.
        textState.type = type.typeName
        textState.invert = invert
        textState.lineSpace = lineSpace
    }


    fun centerInView(recenter: Boolean) {
        val fitted = SizeFitter.fit(bitmap.width, bitmap.height)
        if (recenter) {
            // Shift so the content stays centered when its bounds change size
            val width =
                (contentRect.width() / 2.0f) - (fitted.width() / 2.0f)
            // For example, old content 200 wide and fitted content 160 wide gives 100-80=20, which
            // becomes a 40 px shift at scale 2.
            val fWidth =
                width * currentScale()
            val height =
                (contentRect.height() / 2.0f) - (fitted.height() / 2.0f)
            val fHeight = height * currentScale()
            matrix.postTranslate(fWidth, fHeight)
        }
        // Must come after the shift, because the shift reads the old contentRect. Here contentRect
        // is reset to the fitted size at the origin.
        contentRect[0.0f, 0.0f, fitted.width()] = fitted.height()

        drawRect[0.0f, 0.0f, bitmap.width.toFloat()] = bitmap.height.toFloat()
        // Centers the bitmap inside the content. For example, 160x160 content and a 100x120 bitmap
        // give an offset of (30,20), and draw then paints the bitmap at its own size at that spot.
        drawRect.offset(
            (contentRect.width() / 2.0f) - (bitmap.width / 2.0f),
            (contentRect.height() / 2.0f) - (bitmap.height / 2.0f)
        )
    }

}
