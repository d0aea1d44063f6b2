/*
 * Shows a background layer's drawable stretched across the view, with the layer's opacity mapped
 * onto the image alpha.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.background2.BackgroundLayer

/**
 * The background layer over the editor background: the layer's loaded drawable (a colour or an
 * image, set on the layer by the editor's layer loader) stretched over the view, drawn with the
 * layer's opacity (0..100 %).
 */
class LayerImageView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {

    init {
        scaleType = ScaleType.FIT_XY
    }

    fun setData(layer: BackgroundLayer?) {
        val drawable = layer?.drawable
        setImageDrawable(drawable)
        // Opacity is clamped to 0..100 and scaled to 0..255 with integer division: 50 gives 127
        // and 100 gives 255. A null layer clears the image but leaves the previous alpha in place.
        if (layer != null) imageAlpha = (layer.opacity.coerceIn(0, 100) * 255) / 100
    }
}
