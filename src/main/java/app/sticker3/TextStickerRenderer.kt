/*
 * Paints the rounded background box behind a TextSticker, using a fill paint for a solid colour or
 * gradient shader and a stroke paint for the border. Each update method reads the sticker's
 * stateBackground once, so it must be called again after that state changes; TextSticker does this
 * in its setters and in updateLayout. Shaders are sized from the sticker's current bounds, so
 * updateShader is run after the bounds change.
 */
package app.sticker3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.brush2.Background
import app.brush2.TextEffect
import app.scene.ShaderFactory
import ad.BaseStickerRenderer
import binding.AppContextHolder
import androidx.core.content.ContextCompat
import timewarp.scan.video.timewarpscan.R

class TextStickerRenderer (val textSticker: TextSticker) : BaseStickerRenderer(){

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        style = Paint.Style.FILL
    }
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Non-solid backgrounds use white as the base colour beneath their shader; the alpha always
     * comes from the background opacity.
     */
    fun updateFillColor() {
        val background = textSticker.state.stateBackground.background
        val color = when (background) {
            is Background.SolidColor -> background.color
            else -> ContextCompat.getColor(AppContextHolder.context, R.color.white)
        }
        fillPaint.color = color
        fillPaint.alpha = textSticker.state.stateBackground.opacity
    }




    /**
     * With a border, the effect goes on the stroke paint and the fill is drawn plain; without one,
     * the fill carries the effect.
     */
    fun updatePaints() {

        if (textSticker.hasStroke())  {
            applyEffect(fillPaint,TextEffect.NoTextEffect)
            applyEffect(strokePaint, textSticker.state.stateBackground.effect)
        } else  applyEffect(fillPaint, textSticker.state.stateBackground.effect)

    }

    /**
     * Radius is roundCornerPercent percent of half the shorter side; 50 on a 200 by 100 sticker
     * gives 50 × 100 / 2 / 100 = 25.
     */
    fun computeCornerRadius(): Float {
        val innerRadius =
            textSticker.state.stateBackground.roundCornerPercent * minOf(textSticker.width, textSticker.height) / 2
        return innerRadius / 100
    }

    /**
     * A solid colour clears the shader, so the fill paint's colour shows instead.
     */
    fun updateShader() {
        val backgroundColor = textSticker.state.stateBackground.background
        when{
            backgroundColor is Background.GradientImageBackground -> {
                fillPaint.shader = ShaderFactory.createBitmapShader(
                    backgroundColor,
                    textSticker.bounds.width(),
                    textSticker.bounds.height()
                )
            }
            backgroundColor is  Background.GradientCodeBackground ->{
                fillPaint.shader = ShaderFactory.createShader(
                    backgroundColor,
                    textSticker.bounds.width(),
                    textSticker.bounds.height()
                )
            }
            else -> fillPaint.shader = null
        }
    }

    /**
     * Border alpha follows the background opacity rather than the alpha of borderColor.
     */
    fun updateStrokePaint() {
        val effect = textSticker.state.stateBackground
        strokePaint.color = effect.borderColor
        strokePaint.strokeWidth = effect.borderSize
        strokePaint.alpha = textSticker.state.stateBackground.opacity
    }

    /**
     * When the box is filled, the stroke paint fills as well, so the border rect also covers the
     * inside.
     */
    fun updateStrokeStyle() {
        strokePaint.style = if (textSticker.hasShaderFill() || textSticker.hasSolidFill())
            Paint.Style.FILL_AND_STROKE else Paint.Style.STROKE
    }

    companion object {
        fun drawRoundedOutline(canvas: Canvas, renderer: TextStickerRenderer, radius: Float) {
            canvas.drawRoundRect(renderer.textSticker.bounds, radius, radius, renderer.fillPaint)
        }
    }

}
