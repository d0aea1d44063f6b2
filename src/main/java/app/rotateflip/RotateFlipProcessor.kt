/*
 * Builds one matrix from the request and renders the bitmap through it when the Single is
 * subscribed to.
 */
package app.rotateflip

import android.graphics.Bitmap
import android.graphics.Matrix
import io.reactivex.rxjava3.core.Single

/**
 * Turns a [RotateFlipRequest] into a new bitmap: mirrored on the requested axes, then rotated. The work runs when
 * the returned Single is subscribed to (app.transform.RotateFlipTransformation blocks on it inside Glide's worker).
 */
class RotateFlipProcessor {

    fun processCompressedToPhoto(request: RotateFlipRequest): Single<Bitmap> = Single.fromCallable {
        val source = request.bitmap
        val matrix = Matrix()
        // postScale followed by postRotate applies the mirror first, and the order matters: a
        // horizontal flip then a 90-degree turn differs from the reverse.
        matrix.postScale(if (request.flipHorizontal) -1f else 1f, if (request.flipVertical) -1f else 1f)
        matrix.postRotate(request.rotation)
        // Filtering smooths rotations that are not multiples of 90. The result is sized to the
        // transformed bounds, so 90 degrees swaps width and height, and with no flip and no
        // rotation Android may return the source itself.
        Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
