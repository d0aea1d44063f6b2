/*
 * On subscription, decodes a background file in two passes and chooses a power-of-two sample that
 * keeps each side at least as large as the screen.
 */
package app.media

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import binding.AppContextHolder
import effects.BitmapLoader
import io.reactivex.rxjava3.core.Single

/** Loads the editor's background image from its file, halved while it is at least twice the screen's size. */
class DefaultBitmapLoader : BitmapLoader {
    override fun loadBitmap(path: String): Single<Bitmap> = Single.fromCallable {
        val metrics = AppContextHolder.context.resources.displayMetrics
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // This pass reads only the dimensions. An unreadable file leaves them at -1, so sample
        // stays 1, the second decode returns null, and the load throws.
        BitmapFactory.decodeFile(path, size)
        var sample = 1
        // Example with a 1080 x 2340 screen and a 4320 x 9360 image: sample goes 2, then 4 (1080 x
        // 2340 still fits), then stops because 540 is below 1080, so the image decodes at 1080 x
        // 2340.
        while (size.outWidth / (sample * 2) >= metrics.widthPixels && size.outHeight / (sample * 2) >= metrics.heightPixels) sample *= 2
        BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw Exception("Unable to load background $path")
    }
}
