package app.media2

import android.content.Context
import androidx.annotation.DimenRes

/** Resource helpers for the editor's screens. */
object ResourceUtils {
    /** A dimension resource in whole pixels (as padding takes it). */
    @JvmStatic
    fun dimenPx(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

    /** A drawable resource (a frame's selected / normal background). */
    @JvmStatic
    fun loadDrawable(context: Context, id: Int): android.graphics.drawable.Drawable? =
        androidx.core.content.ContextCompat.getDrawable(context, id)
}
