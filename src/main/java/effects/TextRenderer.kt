package effects

import android.graphics.Bitmap
import app.fonts.TextTemplateType
import lo.r_2

class TextRenderer {

    /**
     * Builds a text bitmap task via r_2.i; the color is passed as a Long, the background as an
     * Int.
     */
    fun renderText(
        text: String,
        color: Long,
        backgroundColor: Int,
        type: TextTemplateType,
        drawBorder: Boolean,
        borderWidth: Float,
    ): r_2<Bitmap> = r_2.i(
        TextBitmapTask(
            templateStyle = type,
            borderWidth = borderWidth,
            text = text,
            color = color,
            backgroundColor = backgroundColor,
            drawBorder = drawBorder
        )
    )
}
