/*
 * Image view that shows a frame drawable stretched over its whole bounds.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class FrameView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // FIT_XY scales width and height separately, ignoring aspect ratio; setFrame(null) clears
        // the image.
        scaleType = ImageView.ScaleType.FIT_XY
    }

    fun setFrame(drawable: Drawable?) {
        setImageDrawable(drawable)
    }
}
