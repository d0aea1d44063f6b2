/*
 * Shows a palette as equal stripes stacked vertically, one plain View per color, rebuilt from
 * scratch on each setLoadColorPalette call.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.model.ColorPalette

class ColorPalettePreview : LinearLayoutCompat {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // 1 is LinearLayoutCompat.VERTICAL, so the stripes stack top to bottom.
        setOrientation(1)
    }

    fun setLoadColorPalette(colorPalette: ColorPalette) {
        removeAllViews()
        // Height 0 with weight 1 splits the height evenly: four colors in 400 px give 100 px each.
        val params = LinearLayoutCompat.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        for (e in colorPalette.colors) {
            addView(View(context).apply {
                setBackgroundColor(e.value)
            }, params)
        }
    }
}
