/*
 * Sets or clears one flag mask on a TextPaint and leaves the other flag bits unchanged.
 */
package app.scene

import android.text.TextPaint

object TextPaintFlags {

    val registry = linkedMapOf<Any,Any>()

    fun setFlag(paint: TextPaint, flag: Int, value: Boolean) {
        if (value)
            paint.setFlags(paint.flags or flag)
        else
            paint.setFlags(paint.flags and flag.inv())
    }


}
