/*
 * Makes the card square by measuring both axes against the height.
 */
package com.albevio.piceditor.photoeffect.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A card of the editor's horizontal option lists whose width follows its height, so every item
 * is square whatever height the list gives it.
 */
class FitWidthCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing heightMeasureSpec as the width spec makes the card resolve its width under the
        // same mode and size as its height.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
