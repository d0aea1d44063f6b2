/*
 * Builds a StaticLayout with the same settings on all API levels, using the builder from API 23
 * and the older constructor below it, always without font padding.
 */
package app.util

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

object TextLayoutUtils {

    fun createStaticLayout(
        text: CharSequence, textPaint: TextPaint, width: Int,
        alignment: Layout.Alignment, spacingAdd: Float, spacingMult: Float
    ): StaticLayout {
        val staticLayout: StaticLayout
        if (Build.VERSION.SDK_INT >= 23) {
            val builder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width).setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(false)
            staticLayout = builder.build()
        } else {
            // The legacy constructor takes the multiplier before the extra spacing, the reverse of
            // setLineSpacing.
            staticLayout = StaticLayout(text, textPaint, width, alignment, spacingMult, spacingAdd, false)
        }
        return staticLayout
    }
}
