/*
 * Holds decoded bitmaps by string key in one process-wide LRU cache capped at an eighth of max
 * heap, with budget and entries both counted in kilobytes.
 */
package app.scene

import android.graphics.Bitmap
import android.util.LruCache

object BitmapCache {
    val cache: LruCache<String, Bitmap> =
        object : LruCache<String, Bitmap>(
            (Runtime.getRuntime().maxMemory() / 1024 / 8).toInt()
        ) {
            override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
        }

    fun get(key: String): Bitmap? = cache.get(key)

    fun put(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }
}
