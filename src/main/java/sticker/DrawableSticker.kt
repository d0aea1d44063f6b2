/*
 * A sticker backed by a drawable held to fixed 80×80 bounds, which also give its reported size.
 */
package sticker

import android.graphics.Rect
import android.graphics.drawable.Drawable
import c6.CanShowAdsReference

class DrawableSticker(private val drawable: Drawable) : CanShowAdsReference(1) {

    override fun getWidth() = bounds.width()

    override fun getHeight() = bounds.height()

    var tilt = 30f
    val position = 4
    var translationX:Float = 0f
    var translationY:Float = 0f
    private val bounds = Rect(0, 0, 80, 80)

    /**
     * This runs after bounds is set, because initialisers execute in declaration order.
     */
    init {
        drawable.bounds = bounds
    }
}
