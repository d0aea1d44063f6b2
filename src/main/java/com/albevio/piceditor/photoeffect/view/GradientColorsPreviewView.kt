/*
 * Fills the whole view with a linear-gradient paint built by setData; nothing is drawn until a
 * shader exists.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.model.ColorGradient
import app.scene.ShaderFactory
import app.ui.listeners.PaintSupplier

class GradientColorsPreviewView(context: Context, attr: AttributeSet?) : View(context, attr, 0) {

    private val paintGradientLazy = lazy(PaintSupplier)

    private fun getPaintGradient(): Paint = paintGradientLazy.value


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null || getPaintGradient().shader == null) return
        canvas.drawPaint(getPaintGradient())
    }

    fun setData(data: ColorGradient) {
        // The shader is sized from the current width and height, so a call before layout builds it
        // at 0×0, and a later resize keeps the old size until setData runs again.
        getPaintGradient().shader = ShaderFactory.createLinearGradient(data.angle, data.colors, width.toFloat(), height.toFloat())
        invalidate()
    }

}
