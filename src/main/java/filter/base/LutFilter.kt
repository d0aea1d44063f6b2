/*
 * Decodes the table image and hands it to setBitmap. decodeStream returns null for undecodable
 * data, and that null is turned into an IllegalArgumentException instead of being passed on. The
 * stream is closed either way.
 */
package filter.base

import android.graphics.BitmapFactory
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import java.io.InputStream

/**
 * A colour lookup table filter whose table is read from a stream (a LUT image among the assets).
 */
class LutFilter : GPUImageLookupFilter() {

    /** Decodes the table image from [input] and closes it; an unreadable image throws. */
    fun load(input: InputStream) {
        val table = input.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Not an image")
        setBitmap(table)
    }
}
