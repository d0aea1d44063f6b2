package effects

import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap

/**
 * Loads a bitmap from a path asynchronously as an Single result.
 */
interface BitmapLoader {
    fun loadBitmap(path: String): Single<Bitmap>
}
