package effects

import android.graphics.Bitmap
import lo.r_2

/**
 * Loads a bitmap from a path asynchronously as an r_2 result.
 */
interface BitmapLoader {
    fun loadBitmap(path: String): r_2<Bitmap>
}
