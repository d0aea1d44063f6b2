package com.fit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import canvas.CanvasItem

/**
 * The fit screen's canvas: the photo ([item]) fitted inside the view and centred, over the fit
 * background shown behind the view. Its size is the chosen aspect ratio's canvas (SizeObserver).
 */
class ElriTecEditorView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    @JvmField
    var item: CanvasItem? = null

    fun setBitmap(bitmap: Bitmap) {
        item = CanvasItem(bitmap, bitmap.width.toFloat(), bitmap.height.toFloat())
        fitItem()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitItem()
    }

    /** Scales the picture to fit the view, keeping its proportions; its border rectangle follows. */
    private fun fitItem() {
        val item = item ?: return
        if (width == 0 || height == 0) return
        val scale = minOf(width / item.bitmap.width.toFloat(), height / item.bitmap.height.toFloat())
        item.width = item.bitmap.width * scale
        item.height = item.bitmap.height * scale
        val half = item.borderStyle.width / 2
        item.borderRect.value.set(half, half, item.width - half, item.height - half)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val item = item ?: return
        canvas.save()
        canvas.translate((width - item.width) / 2f, (height - item.height) / 2f)
        item.draw(canvas)
        canvas.restore()
    }
}
