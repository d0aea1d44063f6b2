/*
 * When rotation data is present, passes the bitmap to a RotateFlipProcessor and blocks until the
 * processed bitmap is returned. Without data, the input bitmap is returned unchanged. The cache
 * key is built from the rotation data's string form.
 */
package app.transform

import android.graphics.Bitmap
import app.model.RotationData
import app.rotateflip.RotateFlipProcessor
import app.rotateflip.RotateFlipRequest
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation as f_2
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as c_2

/**

 * Glide transformation that rotates and flips the bitmap.

 */

class RotateFlipTransformation(val rotationConfig: RotationData?) : f_2() {

    /**
     * The processor is created on the first transform with non-null data, so an instance with a
     * null config never creates one.
     */
    private val processorLazy = lazy { RotateFlipProcessor() }

    override fun transform(pool: c_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        // A negative flipH or flipV value requests a mirror on that axis, and rotate is passed
        // through as given.
        rotationConfig?.let { data ->

            return processorLazy.value

                .processCompressedToPhoto(

                    RotateFlipRequest(

                        toTransform,

                        data.flipH < 0,

                        data.flipV < 0,

                        data.rotate

                    )

                ).blockingGet() as Bitmap

        } ?: return toTransform

    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

        // Distinct configs get separate cache entries only if their toString results differ; a
        // null config yields the key "rotatenull".
        val roundingId = "rotate" + rotationConfig

        messageDigest.update(roundingId.toByteArray(Charsets.UTF_8))

    }

}
