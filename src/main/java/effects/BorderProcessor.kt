package effects

import io.reactivex.rxjava3.core.Single
import android.graphics.Bitmap

class BorderProcessor {

    /**
     * Wraps border drawing in a task via Single.d; the optional bitmap parameter may be null.
     */
    fun createBorder(
        originalBitmap: Bitmap,
        bitmap: Bitmap?,
        borderWidth: Float,
        borderColor: Int
    ): Single<Result> = Single.fromCallable(
        BorderBitmapTask(
            originalBitmap,
            bitmap,
            borderWidth,
            borderColor
        )
    )

    /**
     * Carries the width and color used with the produced border bitmap.
     */
    data class Result(
        val borderWidth: Float,
        val borderColor: Int,
        val borderBitmap: Bitmap
    )
}
