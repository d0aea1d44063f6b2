/*
 * Declares one blur operation whose result arrives as an RxJava Single.
 */
package blur

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

/** Blurs a background bitmap. */
interface BlurProcessor {
    fun blur(bitmap: Bitmap, radius: Float): Single<Bitmap>
}
