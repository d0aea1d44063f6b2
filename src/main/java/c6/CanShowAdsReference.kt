/*
 * Each sticker owns one Matrix, and getMatrix returns that same instance, so callers transform the
 * sticker by changing it in place.
 */
package c6

import android.graphics.Matrix

/**
 * Base of the sticker package's bitmap and drawable stickers: content of getWidth() x getHeight()
 * placed by its own matrix; kind is the sticker kind the subclass passes.
 */
abstract class CanShowAdsReference(val kind: Int) {
    private val matrix = Matrix()

    abstract fun getWidth(): Int

    abstract fun getHeight(): Int

    fun getMatrix(): Matrix = matrix
}
