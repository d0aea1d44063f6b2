package cs

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import app.brush2.Background

/**
 * The text of a text sticker with its colours as spans (the same spans as GraphicsUtils.toSpannable,
 * which is not in the build).
 */
object StickerTextSpans {
    /** Solid: one colour; palette: the colours in turn per character; words: the coloured ranges. Others: no spans. */
    fun build(color: Background, text: String, alpha: Int): SpannableString {
        val spannable = SpannableString(text)
        fun span(c: Int, start: Int, end: Int) = spannable.setSpan(
            ForegroundColorSpan(if (alpha != 255) ColorUtils.setAlphaComponent(c, alpha) else c),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        when (color) {
            is Background.SolidColor -> span(color.color, 0, text.length)
            is Background.PaletteBackground -> if (color.colorDataPalette.isNotEmpty()) {
                for (i in text.indices) span(color.colorDataPalette[i % color.colorDataPalette.size].value, i, i + 1)
            }
            is Background.WordBackground -> color.spansInfo.filter { it.color != 0 }.forEach {
                span(it.color, it.start.coerceAtMost(text.length), it.end.coerceAtMost(text.length))
            }
            else -> {}
        }
        return spannable
    }
}
