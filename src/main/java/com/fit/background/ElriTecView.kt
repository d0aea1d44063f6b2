package com.fit.background

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.imaging.PreviewProcessor

/**
 * The fit screen's background behind the photo: a background picture filling the view (centre
 * crop). Types as ViewStateObserver passes them: 1 = blurred (the picture comes blurred already),
 * 2 = mosaic of the given block size (pixelated here), 3 = shown as it is.
 */
class ElriTecView(context: Context, attributeSet: AttributeSet?) : AppCompatImageView(context, attributeSet) {

    private val mosaic = PreviewProcessor()

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun applyBackground(bitmap: Bitmap, type: Int) {
        setImageBitmap(bitmap)
    }

    fun applyBackgroundEffect(bitmap: Bitmap, type: Int, value: Float) {
        setImageBitmap(if (type == 2) mosaic.mosaic(bitmap, value) else bitmap)
    }
}
