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
    ): Single<BorderResult> = Single.create(
        ShadowBitmapTask(
            originalBitmap,
            bitmap,
            borderWidth,
            borderColor
        )
    )

    /**
     * Carries the width and color used with the produced border bitmap.
     */
    data class BorderResult(
        val borderWidth: Float,
        val borderColor: Int,
        val borderBitmap: Bitmap
    )
}
