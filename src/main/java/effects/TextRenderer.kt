package effects

import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap
import app.fonts.TextTemplateType

class TextRenderer {

    /**
     * Builds a text bitmap task via Single.i; the color is passed as a Long, the background as an
     * Int.
     */
    fun renderText(
        text: String,
        color: Long,
        backgroundColor: Int,
        type: TextTemplateType,
        drawBorder: Boolean,
        borderWidth: Float,
    ): Single<Bitmap> = Single.fromCallable(
        TextThumbnailTask(type, borderWidth, text, color, backgroundColor, drawBorder)
    ).map { it as Bitmap }
}
