/*
 * Draws a bitmap sticker, tinted by a color filter or filled with a shader masked to its pixels,
 * with an optional border bitmap from StickerRenderer drawn beneath it. MixSticker state holds the
 * persisted size, color, alpha, border and transform; bounds is the padded box and drawBounds the
 * centered bitmap inside it. Color, image and border changes run through updatePaintShader and
 * recalculateBounds, and Factory restores the matrix before sizing bounds.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import app.brush2.Background
import app.brush2.BitmapSticker as MixSticker
import app.scene.ShaderFactory
import events.UiEvent

class BitmapSticker(val state: MixSticker, var bitmap: Bitmap) : UiEvent() {

    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    /**
     * Set up in init with SRC_IN, so whatever shader it carries paints only where the layer
     * already holds bitmap pixels.
     */
    private val maskPaint: Paint

    override val width: Int
        get() = bounds.width().toInt()
    override val height: Int
        get() = bounds.height().toInt()

    /**
     * Whole sticker box, bitmap plus border padding; width and height are read from it, and the
     * shaders are sized to it.
     */
    private val bounds = RectF(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
    private val drawBounds = RectF(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
    private val renderer by lazy { StickerRenderer(this) }

    init {
        maskPaint =  Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
        // A zero stored size counts as unset and is filled from the bitmap; a nonzero stored size
        // is kept even if the bitmap differs.
        if (state.bitmapWidth == 0) state.bitmapWidth = bitmap.width
        if (state.bitmapHeight == 0) state.bitmapHeight = bitmap.height
    }

    fun setPaintMode(mode: Background){
        state.stateColor = mode
        updatePaintShader()
        recalculateBounds()
    }

    fun recalculateBounds(bornCorrection: Boolean = true) {
        // A visible border adds 20 on each side: a 100x50 bitmap gives bounds of 140x90 and
        // drawBounds offset by 20,20.
        val padding = if (renderer.hasVisibleContent()) 20f else 0f
        val totalPadding = padding * 2
        val newBounds = RectF(0f, 0f, state.bitmapWidth + totalPadding, state.bitmapHeight + totalPadding)

        if (bornCorrection) {
            // Half the size change, scaled by the current scale, keeps the center in place;
            // growing from 100 to 140 wide gives dx = 50 - 70 = -20.
            val dx = bounds.width() / 2f - newBounds.width() / 2f
            val dy = bounds.height() / 2f - newBounds.height() / 2f
            matrix.postTranslate(dx * currentScale(), dy * currentScale())
        }

        bounds.set(0f, 0f, newBounds.width(), newBounds.height())
        drawBounds.set(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
        drawBounds.offset(
            bounds.width() / 2f - state.bitmapWidth / 2f,
            bounds.height() / 2f - state.bitmapHeight / 2f
        )
    }

    override fun draw(canvas: Canvas) {
        // The border bitmap is drawn first, into this sticker's own bounds, so the sticker bitmap
        // lands on top of it.
        if (renderer.hasVisibleContent()) {
            renderer.bitmap?.also {
                canvas.drawBitmap(it, null, renderer.iBitmapSticker.bounds, renderer.paint)
            }
        }
        // Check if we should use mask mode (BitmapShader/Gradient)
        val isMaskMode = state.stateColor is Background.GradientImageBackground || 
                         state.stateColor is Background.GradientCodeBackground
        
        // The offscreen layer confines SRC_IN to the sticker: the bitmap is drawn, the shader
        // rectangle keeps only the pixels it covers, and restore composites the result.
        if (isMaskMode) {
            // Mask mode: draw the bitmap as mask with the mask paint
            canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, null)
            
            canvas.drawBitmap(bitmap, null, drawBounds, paint)
            
            // Apply shader to that content
            canvas.drawRect(bounds, maskPaint)
            canvas.restore()
        } else {
            // Normal mode: draw the bitmap with color filter (for SolidColor) or without
            canvas.drawBitmap(bitmap, null, drawBounds, paint)
        }
    }
    fun updatePaintShader(){
        // Only one of the color filter and the mask shader is set; SRC_ATOP tints pixels but keeps
        // their alpha, and shaders take bounds as of this call.
        when (val background = state.stateColor) {
            is Background.SolidColor -> {
                // Apply color filter to bitmap
                paint.colorFilter = android.graphics.PorterDuffColorFilter(
                    background.color,
                    PorterDuff.Mode.SRC_ATOP
                )
                // No shader needed in maskPaint
                maskPaint.shader = null
            }
            is Background.GradientCodeBackground -> {
                // Clear color filter
                paint.colorFilter = null
                // Apply gradient shader to mask
                maskPaint.shader = ShaderFactory.createShader(
                    background,
                    bounds.width(),
                    bounds.height()
                )
            }
            is Background.GradientImageBackground -> {
                // Clear color filter
                paint.colorFilter = null
                // Apply bitmap shader to mask
                maskPaint.shader = ShaderFactory.createBitmapShader(
                    background,
                    bounds.width(),
                    bounds.height()
                )
            }
            else -> {
                // Reset
                paint.colorFilter = null
                maskPaint.shader = null
            }
        }
    }

    /**
     * Bounds are reset to the raw bitmap size without padding; with a border bitmap, the old
     * bounds are restored so recalculateBounds centers against the previous size.
     */
    fun setImage(path: String, bitmap: Bitmap, tempBitmap: Bitmap?) {
        this.bitmap = bitmap
        this.state.path = path
        this.state.bitmapWidth = bitmap.width
        this.state.bitmapHeight = bitmap.height
        val oldBounds = RectF(this.bounds)
        this.bounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        this.drawBounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        
        // Update shader/filter with new bitmap size
        if (state.isUseColorFilter) {
            updatePaintShader()
        }

        tempBitmap?.let {
            renderer.bitmap = it
            bounds.set(oldBounds)
            recalculateBounds()
        }
    }

    /**
     * Writes flips, lock, visibility, matrix and layer position into the same state object and
     * returns it rather than a copy.
     */
    fun syncState(layerPosition: Int): MixSticker {
        state.apply {
            isFlippedHorizontally = this@BitmapSticker.flippedHorizontally
            isFlippedVertically = this@BitmapSticker.flippedVertically
            isLocked = this@BitmapSticker.locked
            isVisible = this@BitmapSticker.visible
            this@BitmapSticker.getMatrixValues(matrixArray)
            this.layerPosition = layerPosition
        }
        return state
    }

    override fun setAlpha(value: Int): UiEvent {
        applyAlpha(value)
        return this
    }

    /**
     * renderer.paint takes state.alpha, which was just set, so both paints end up with the same
     * alpha.
     */
    fun applyAlpha(value: Int, ): BitmapSticker {
        state.alpha = value
        paint.alpha = value
        renderer.paint.alpha = renderer.iBitmapSticker.state.alpha
        return this
    }

    /**
     * Recalculated afterwards because the new color and width decide whether border padding
     * applies.
     */
    fun setBitmapAndParams(tempBitmap: Bitmap?, borderColor: Int, borderWidth: Float) {
        renderer.bitmap = tempBitmap
        state.borderColor = borderColor
        state.borderWidth = borderWidth
        recalculateBounds()
    }

    class Factory {
        fun create(
            state: MixSticker, bitmap: Bitmap,
            tempBitmap: Bitmap?
        ): BitmapSticker {
            val sticker = BitmapSticker(state, bitmap)
            
            // Apply color filter if needed
            if (state.isUseColorFilter) {
                sticker.updatePaintShader()
            }

            sticker.applyAlpha(sticker.state.alpha)
            sticker.renderer.bitmap = tempBitmap
            
            sticker.apply {
                flippedHorizontally = state.isFlippedHorizontally
                flippedVertically = state.isFlippedVertically
                locked = state.isLocked
                visible = state.isVisible
                // matrix
                setMatrixValues(state.matrixArray)
            }
            // No center correction here: the matrix was just restored from saved state, and
            // shifting it would move the sticker from its saved place.
            sticker.recalculateBounds(false)
            
            return sticker
        }
    }
    companion object {
        val FACTORY = Factory()
    }
}
