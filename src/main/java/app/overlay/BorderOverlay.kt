/*
 * Holds lazily built anti-aliased paints, a reusable path for filling the border, and its width,
 * defaulting to 1.
 */
package app.overlay

import android.graphics.Paint
import android.graphics.Path

class BorderOverlay {

    val borderPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    val borderBackgroundPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    }

    val borderBackgroundPath by lazy { Path() }

    var borderWidth: Float = 1f
}
