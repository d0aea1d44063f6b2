/*
 * A movable text sticker that keeps its settings in a StateTextSticker and draws them through two
 * helpers: TextStickerPainter for the text itself and TextStickerRenderer for the rounded
 * background box. Setters change state, refresh the affected paints on one helper, and then call
 * updateLayout, which resizes bounds, shifts the inherited matrix so the box stays centred,
 * rebuilds the text layout and resizes shaders. Size flows from state.resizeWidth/resizeHeight
 * into baseBounds through the expand methods, and fitTextToBounds picks a text size that fits
 * baseBounds before calling updateLayout. draw paints the background stroke and fill first, then
 * the text outline and the text on top.
 */
package app.sticker3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.Layout
import app.brush2.Background
import app.brush2.StateTextSticker
import app.brush2.TextEffect
import app.media2.RectUtils
import app.scene.ShaderFactory
import app.sticker3.TextStickerRenderer.Companion.drawRoundedOutline
import app.util.TextLayoutUtils
import binding.AppContextHolder
import cs.StickerTextSpans
import mh.TextStickerPainter
import events.UiEvent
import timewarp.scan.video.timewarpscan.R

class TextSticker : UiEvent {

    /**
     * Holds the persisted settings; the state constructor replaces this default after the helpers
     * exist, and refreshState writes the transform back into it.
     */
    var state: StateTextSticker = StateTextSticker()

    /**
     * Reported as both paddingX and paddingY, and widens the offscreen layer in draw.
     */
    val outerPadding: Float = AppContextHolder.context.resources.getDimension(R.dimen.sticker_outer_padding)
    /**
     * Drawn box in local space, reset to start at 0,0 by updateLayout; width and height read it,
     * and it equals baseBounds plus background padding for straight text or the measured size for
     * curved text.
     */
    lateinit var bounds: RectF

    /**
     * Area the text layout wraps to and fitTextToBounds fills; its right and bottom edges are
     * rebuilt from resizeWidth and resizeHeight plus 100.
     */
    lateinit var baseBounds: RectF

    val textRenderer: TextStickerPainter
    val outlinePainter: TextStickerRenderer


    constructor(state: StateTextSticker) {
        val resource = AppContextHolder.context.resources
        val width = resource.getDimensionPixelOffset(R.dimen.text_sticker_default_width)
        val height = resource.getDimensionPixelOffset(R.dimen.text_sticker_default_height)

        this.bounds = RectUtils.rectOfSize(width, height)
        this.baseBounds = RectUtils.rectOfSize(width, height)
        // resizeWidth is stored 100 smaller than the base width because expandBoundsWidth adds the
        // 100 back; a 600-pixel default stores 500 and rebuilds a width of 600.
        this.state.resizeWidth = this.baseBounds.width().toInt() - 100
        this.state.resizeHeight = this.baseBounds.height().toInt() - 100
        // Both helpers take this sticker, so they are created after the bounds and before anything
        // reads them.
        this.textRenderer = TextStickerPainter(this)
        this.outlinePainter = TextStickerRenderer(this)

        this.state = state
        textRenderer.paint.textSize = this.state.textSize
        textRenderer.paint.letterSpacing = this.state.letterSpacing

        this.textRenderer.updatePaints()
        this.textRenderer.updateStrokePaint()
        this.textRenderer.updateFillColor()

            this.textRenderer.paint.alpha = this.state.opacity

        this.textRenderer.updateStrokeStyle()

        // baseBounds is rebuilt from the restored resize values before fitTextToBounds measures
        // against it.
        expandBoundsWidth()
        expandBoundsHeight()

       this.outlinePainter.updateFillColor()
        outlinePainter.updateStrokePaint()
        outlinePainter.updatePaints()
        outlinePainter.updateStrokeStyle()
        flippedHorizontally = this.state.isFlippedHorizontally
        flippedVertically = this.state.isFlippedVertically
        locked = this.state.isLocked
        visible = this.state.isVisible
        setMatrixValues(this.state.matrixArray)

        // Passing false keeps updateLayout from shifting the matrix that was just restored from
        // state.
        fitTextToBounds(false)
    }

    /**
     * Keeps the default state and does not load any paint settings from it; only sizes and helpers
     * are set up.
     */
    constructor() {
        val resource = AppContextHolder.context.resources
        val width = resource.getDimensionPixelOffset(R.dimen.text_sticker_default_width)
        val height = resource.getDimensionPixelOffset(R.dimen.text_sticker_default_height)

        this.bounds = RectUtils.rectOfSize(width, height)
        this.baseBounds = RectUtils.rectOfSize(width, height)
        this.state.resizeWidth = this.baseBounds.width().toInt() - 100
        this.state.resizeHeight = this.baseBounds.height().toInt() - 100
        this.textRenderer = TextStickerPainter(this)
        this.outlinePainter = TextStickerRenderer(this)
    }

    /**
     * The defaults make an omitted argument keep its current value; only a dimension that changed
     * rebuilds its edge of baseBounds, and the text is always refitted.
     */
    fun setSize(width: Int = state.resizeWidth, height: Int = state.resizeHeight) {
        if (width != state.resizeWidth) {
            state.resizeWidth = width
            expandBoundsWidth()
        }
        if (height != state.resizeHeight) {
            state.resizeHeight = height
            expandBoundsHeight()
        }
        fitTextToBounds()
    }


    fun relayoutText() {
        val layout = TextLayoutUtils.createStaticLayout(
            StickerTextSpans.build(
                this.textRenderer.textSticker.state.stateColor,
                this.textRenderer.textSticker.state.text,
                this.textRenderer.textSticker.state.opacity
            ),
            this.textRenderer.paint,
            this.textRenderer.textSticker.baseBounds.width().toInt(),
            this.textRenderer.textSticker.state.alignment.map(),
            this.textRenderer.textSticker.state.lineSpacing,
            this.textRenderer.lineSpacingMultiplier
        )
        // Taking 100 off undoes the 100 the expand methods add, so the new base height equals the
        // layout height.
        val measuredWidth = layout.width - 100
        val measuredHeight = layout.height - 100

        // Width only ever grows here, while height always follows the layout, so a shorter text
        // shrinks the sticker vertically only.
        if (measuredWidth > this.textRenderer.textSticker.state.resizeWidth) {
            this.textRenderer.textSticker.state.resizeWidth = measuredWidth
        }
        this.textRenderer.textSticker.state.resizeHeight = measuredHeight

        expandBoundsWidth()
        expandBoundsHeight()

        // The default updateMatrix of true moves the matrix so the resized box keeps its centre.
        updateLayout()

    }


    override fun draw(canvas: Canvas) {
        // The offscreen layer is used only while borderFillInnerEnabled is false, which is also
        // when the text paint gets an xfermode below, so that blending stays within this sticker's
        // own pixels.
        val needSave = !state.borderFillInnerEnabled
        if (needSave) {
            // The layer extends 20 pixels beyond the outer padding on each side so strokes and
            // effects near the edge are not clipped.
            canvas.saveLayer(
                bounds.left - outerPadding - 20f,
                bounds.top - outerPadding - 20f,
                bounds.right + outerPadding + 20f,
                bounds.bottom + outerPadding + 20f,
                null
            )
        }

        // --- Draw TextStickerRenderer (only if it has stroke or fill) ---

        outlinePainter.let { textRenderer ->
            if (textRenderer.textSticker.hasStroke()) {
                // The border is drawn before the fill, so the fill sits on top of the stroke's
                // inner half.
                val strokeRadius = textRenderer.computeCornerRadius()
                canvas.drawRoundRect(
                    textRenderer.textSticker.bounds,
                    strokeRadius,
                    strokeRadius,
                    textRenderer.strokePaint
                )
            }

            val radius = textRenderer.computeCornerRadius()

            if (textRenderer.textSticker.hasShaderFill()) {
                // With a text effect: draw once without the shader, then again with the shader and no effect
                if (textRenderer.textSticker.state.stateBackground.effect !is TextEffect.NoTextEffect) {
                    // Clear shader
                    val originalShader = textRenderer.fillPaint.shader
                    textRenderer.fillPaint.shader = null

                    // Draw without the shader first
                    drawRoundedOutline(canvas, textRenderer, radius)

                    // Re-apply original shader
                    textRenderer.fillPaint.shader = originalShader
                    textRenderer.applyEffect(
                        textRenderer.fillPaint,
                        TextEffect.NoTextEffect
                    )

                    // Draw again with shader
                    drawRoundedOutline(canvas, textRenderer, radius)
                    // updatePaints puts the state's effect back on the paints so the next frame
                    // starts from the configured effect.
                    textRenderer.updatePaints()
                } else {

                    drawRoundedOutline(canvas, textRenderer, radius)
                }
            }

            // Solid fill
            else if (textRenderer.textSticker.hasSolidFill()) {
                drawRoundedOutline(canvas, textRenderer, radius)
            }
        }

        // --- Draw TextStickerPainter ---

        textRenderer.let { textRenderer ->
            if (!textRenderer.textSticker.isCurved() && textRenderer.layout != null) {
                // Centres the layout inside bounds; with bounds 640 wide and a layout 600 wide, dx
                // is 320 - 300 = 20.
                val dx = textRenderer.textSticker.width / 2f - textRenderer.layout!!.width / 2f
                val dy = textRenderer.textSticker.height / 2f - textRenderer.layout!!.height / 2f
                canvas.translate(
                    textRenderer.textSticker.bounds.left + dx,
                    textRenderer.textSticker.bounds.top + dy
                )
            }

            // The outline pass runs before the text passes so the filled text covers its inner
            // edge.
            if (textRenderer.textSticker.hasOutline()) {
                if (textRenderer.textSticker.isCurved()) {
                    textRenderer.drawCurved(canvas, textRenderer.outlinePaint)
                } else {
                    textRenderer.drawLayout?.draw(canvas)
                }
            }

            if (!textRenderer.textSticker.state.borderFillInnerEnabled) {
                // Set only inside the offscreen layer and cleared again below, so the mode never
                // stays on the paint after this draw.
                textRenderer.paint.xfermode =
                    textRenderer.xfermode.value as PorterDuffXfermode?
            }

            val textColor = textRenderer.textSticker.state.stateColor
            if (textColor is Background.GradientImageBackground || textColor is Background.GradientCodeBackground) {

                // Gradient text with an effect follows the same two passes as the background: once
                // without its shader, then again with the shader and no effect.
                if (textRenderer.textSticker.state.stateTextEffect !is TextEffect.NoTextEffect) {
                    val originalShader = textRenderer.paint.shader
                    textRenderer.paint.shader = null
                    TextStickerPainter.drawText(textRenderer, canvas)

                    textRenderer.paint.shader = originalShader
                    textRenderer.applyEffect(
                        textRenderer.paint,
                        TextEffect.NoTextEffect
                    )
                    TextStickerPainter.drawText(textRenderer, canvas)
                    textRenderer.updateStrokeStyle()
                }else{
                    TextStickerPainter.drawText(textRenderer, canvas)
                }

            } else {
                TextStickerPainter.drawText(textRenderer, canvas)
            }

            if (!textRenderer.textSticker.state.borderFillInnerEnabled) {
                textRenderer.paint.xfermode = null
            }
        }



        if (needSave) {
            // Pairs with the saveLayer above, compositing the layer back onto the canvas.
            canvas.restore()
        }

    }


    /**
     * Copies flip, lock, visibility, matrix and layer index into state and returns that same state
     * object, not a copy.
     */
    fun refreshState(layerIndex: Int): StateTextSticker {
        state.isFlippedVertically = flippedVertically
        state.isFlippedHorizontally = flippedHorizontally
        state.isLocked = locked
        state.isVisible = visible
        getMatrixValues(state.matrixArray)
        state.layerPosition = layerIndex
        return state
    }

    /**
     * Changes the background box's border, which hasStroke reads; the text outline is set by
     * setBorder.
     */
    fun setOutline(color: Int, thickness: Float) {
        with(this.state.stateBackground) {
            borderSize = thickness
            borderColor = color
        }
        outlinePainter.updateStrokePaint()
        outlinePainter.updatePaints()
    }



    /**
     * The fill colour, the stroke style (fill and stroke, or stroke only) and the shader all
     * depend on the background, so all three are refreshed.
     */
    fun setFillColor(color: Background) {
        this.state.stateBackground.background = color
        this.outlinePainter.updateFillColor()
        this.outlinePainter.updateStrokeStyle()
        this.outlinePainter.updateShader()
    }

    fun setEffect(effect: TextEffect): TextSticker {
        this.state.stateBackground.effect = effect
        this.outlinePainter.updatePaints()

        updateLayout()
        return this
    }


    /**
     * Setting borderFillInnerEnabled to true makes draw skip the offscreen layer and the text
     * xfermode from then on.
     */
    fun setTextColor(color: Background): TextSticker {
        this.state.stateColor = color
        this.state.borderFillInnerEnabled =true
        this.textRenderer.updatePaints()
        updateLayout()
        return this
    }

    fun setOutlineEffect(effect: TextEffect): TextSticker {
        this.state.stateTextEffect = effect
        this.textRenderer.updateStrokeStyle()
        updateLayout()
        return this
    }


    /**
     * Refitting picks a new text size for the new text and then runs updateLayout.
     */
    fun setText(text: String): TextSticker {
        this.state.text = text
        this.fitTextToBounds()
        return this
    }




    /**
     * Writes the text outline fields that hasOutline reads; the shadowAlpha argument is stored as
     * the border size.
     */
    fun setBorder(color: Int, shadowAlpha: Float) {
        this.state.borderColor = color
        this.state.borderSize = shadowAlpha
        this.textRenderer.updateStrokePaint()
        this.textRenderer.updateStrokeStyle()
        updateLayout()
    }

    /**
     * When updateMatrix is false, bounds and paints are still rebuilt but the on-screen position
     * is not compensated.
     */
    fun updateLayout(updateMatrix: Boolean = true) {

        val padding = this.state.stateBackground.verticalPadding * 2
        val paddingX = this.state.stateBackground.horizontalPadding * 2

        if (isCurved()) {
            val measure = this.textRenderer.measure(padding, paddingX)

            // Shifting by half the size change, scaled, keeps the centre in place; a box going
            // from 700 to 640 wide at scale 1 moves right by 350 - 320 = 30.
            val dx0 = currentScale() * (bounds.width() / 2f - (measure.width() / 2f))
            val dy0 = currentScale() * (bounds.height() / 2f - (measure.height() / 2f))



            if (updateMatrix) matrix.postTranslate(dx0, dy0)
            bounds.set(0f, 0f, measure.width(), measure.height())

        } else {
            // Example: bounds 700 wide, base 600 and paddingX 40 give a new width of 640 and dx0 =
            // scale × (350 - 300 - 20) = 30 × scale.
            val dx0 = currentScale() * (bounds.width() / 2f - baseBounds.width() / 2f - paddingX / 2f)
            val dy0 =currentScale() * (bounds.height() / 2f - baseBounds.height() / 2f - padding / 2f)
            // The matrix is moved and bounds reset only when the size actually changes, so
            // repeated calls do not drift.
            // A sticker not placed yet (a new state's all-zero matrix) shows no shift, so its bounds are set too.
            if (dx0 != 0f || dy0 != 0f || currentScale() == 0f) {
                if (updateMatrix) matrix.postTranslate(dx0, dy0)
                bounds.set(0f, 0f, baseBounds.width() + paddingX, baseBounds.height() + padding)
            }
        }

        val brush = this.textRenderer
        val background = brush.textSticker.state.stateColor

        // Gradient text gets a shader sized to drawBounds: the unpadded curve measure for curved
        // text, otherwise baseBounds.
        when {
            background is Background.GradientImageBackground -> {
                if (brush.textSticker.isCurved()) {
                    val measure = brush.measure(0f, 0f)
                    brush.drawBounds.set(0f, 0f, measure.width(), measure.height())


                } else {
                    brush.drawBounds.set(
                        0f, 0f,
                        brush.textSticker.baseBounds.width(),
                        brush.textSticker.baseBounds.height()
                    )
                }
                brush.paint.shader = ShaderFactory.createBitmapShader(
                    background,
                    brush.drawBounds.width(),
                    brush.drawBounds.height()
                )
            }

            background is Background.GradientCodeBackground -> {
                if (brush.textSticker.isCurved()) {
                    val measure = brush.measure(0f, 0f)
                    brush.drawBounds.set(0f, 0f, measure.width(), measure.height())

                } else {
                    brush.drawBounds.set(
                        0f, 0f,
                        brush.textSticker.baseBounds.width(),
                        brush.textSticker.baseBounds.height()
                    )
                }
                brush.paint.shader = ShaderFactory.createShader(
                    background, brush.drawBounds.width(), brush.drawBounds.height()
                )

            }

            else -> brush.paint.setShader(null)
        }
        val brush2 = this.textRenderer


        // The layout is rebuilt after the shader so the text paint it captures is already up to
        // date.
        brush2.layout = TextLayoutUtils.createStaticLayout(
            StickerTextSpans.build(
                brush2.textSticker.state.stateColor,
                brush2.textSticker.state.text,
                brush2.textSticker.state.opacity
            ),
            brush2.paint,
            brush2.textSticker.baseBounds.width().toInt(),
            brush2.textSticker.state.alignment.map(),
            brush2.textSticker.state.lineSpacing,
            brush2.lineSpacingMultiplier
        )

        if (brush2.textSticker.hasOutline()) {
            // The outline paint copies size, alpha, typeface and letter spacing from the fill
            // paint so its glyphs line up with the fill text.
            val paint = brush2.outlinePaint
            paint.textSize = brush2.paint.textSize
            paint.setAlpha(brush2.paint.alpha)
            paint.setTypeface(brush2.paint.typeface)
            paint.setLetterSpacing(brush2.paint.letterSpacing)

            val layout = brush2.layout

            if (layout != null) {
                // This layout uses the plain text without colour spans but the fill layout's
                // width, alignment and spacing, so the two line up line for line.
                brush2.drawLayout = TextLayoutUtils.createStaticLayout(
                    brush2.textSticker.state.text,
                    brush2.outlinePaint,
                    layout.width,
                    layout.alignment,
                    layout.spacingAdd,
                    layout.spacingMultiplier
                )
            }
        }

        // The background shader is resized last because it reads the bounds set above.
        outlinePainter.updateShader()
    }

    /**
     * Any curve value that truncates to zero counts as straight text.
     */
    fun isCurved(): Boolean =state.curve.toInt()!=0


    /**
     * Binary-searches the text size between TextStickerPainter's min and max so the wrapped layout
     * fits the height of baseBounds, stores it on the paint and state, then runs updateLayout.
     */
    fun fitTextToBounds(updateLayout1: Boolean = true) {
        val painter = this.textRenderer
        val width = painter.textSticker.baseBounds.width()
        val height = painter.textSticker.baseBounds.height()
        val spanned = StickerTextSpans.build(
            painter.textSticker.state.stateColor,
            painter.textSticker.state.text,
            painter.textSticker.state.opacity
        )
        // Blank text or an empty base area skips the search but still runs updateLayout.
        if (!spanned.isBlank() && !(height <= 0f) && !(width <= 0f)) {
            var high = TextStickerPainter.maxTextSize
            if (!(high <= 0f)) {
                var low = TextStickerPainter.minTextSize
                var bestSize = low
                // Binary-search a text size whose layout height fits the base bounds
                while (low < high) {
                    // Example: with a range of 10 to 50 the first probe is 30; if that layout is
                    // taller than the area, high becomes 29, otherwise low becomes 31 and 30 is
                    // kept.
                    val mid = (low + high) / 2f
                    val previousSize = painter.paint.textSize
                    painter.paint.textSize = mid
                    val layoutHeight = TextLayoutUtils.createStaticLayout(
                        spanned,
                        painter.paint,
                        width.toInt(),
                        Layout.Alignment.ALIGN_NORMAL,
                        painter.textSticker.state.lineSpacing,
                        painter.lineSpacingMultiplier
                    ).height
                    // Each probe puts the previous size back, so only the final result changes the
                    // paint.
                    painter.paint.textSize = previousSize
                    val measured = layoutHeight.toFloat()
                    if (measured > height) {
                        high = mid - 1f
                        continue
                    }
                    // A layout exactly as tall as the area ends the search at once.
                    if (!(measured < height)) {
                        bestSize = mid
                        break
                    }
                    low = mid + 1f
                    bestSize = mid
                }
                // If no probe fits, bestSize stays at the minimum size.
                painter.paint.textSize = bestSize
                painter.textSticker.state.textSize = bestSize
            }
        }
        updateLayout(updateLayout1)
    }


    fun expandBoundsHeight() {
        val l = baseBounds.left
        val t = baseBounds.top
        val r = baseBounds.right
        // Only the bottom edge moves; resizeHeight 400 with top 0 gives bottom 500.
        val b = state.resizeHeight + t + 100
        baseBounds.set(l, t, r, b)
    }

    fun expandBoundsWidth() {
        val l = baseBounds.left
        val t = baseBounds.top
        // Only the right edge moves; resizeWidth 500 with left 0 gives right 600.
        val r =  state.resizeWidth + l + 100
        val b = baseBounds.bottom
        baseBounds.set(l, t, r, b)
    }

    /**
     * Reads the background box's border, while hasOutline reads the text's own border fields.
     */
    fun hasStroke() = state.stateBackground.borderSize > 0f && state.stateBackground.borderColor != Color.TRANSPARENT

    fun hasSolidFill() = state.stateBackground.background.let {
        it is Background.SolidColor && it.color != Color.TRANSPARENT
    }

    fun hasShaderFill() =
        state.stateBackground.background is Background.GradientCodeBackground || state.stateBackground.background is Background.GradientImageBackground

    fun hasOutline() = this.state.borderSize > 0f && this.state.borderColor != Color.TRANSPARENT

    override val height: Int get() = bounds.height().toInt()

    override fun paddingX(): Float = outerPadding

    override fun paddingY(): Float = outerPadding

    override val width: Int get() = bounds.width().toInt()

    /**
     * The argument is stored as the text opacity and applied to the text paint's alpha.
     */
    override fun setAlpha(color: Int): UiEvent {
        this.state.opacity = color
        this.textRenderer.paint.alpha = this.textRenderer.textSticker.state.opacity
        updateLayout()
        return this
    }
}
