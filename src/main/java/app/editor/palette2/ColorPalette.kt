/*
 * Mutable palette settings whose opacity, spread and radius start at 8 dp in pixels; for example,
 * density 2.0 gives 16.5, which is truncated to 16.
 */
package app.editor.palette2

import android.graphics.Color
import android.content.res.Resources

class ColorPalette {
    var type = 0
    var alpha = 0
    var scale = 0f
    var opacity = (Resources.getSystem().displayMetrics.density * 8f + 0.5f).toInt()
    var spread = opacity
    var radius = opacity
    var lightColor = Color.parseColor("#8C18171C")
    var darkColor = Color.parseColor("#8C6C6D72")
    var index = 0
}
