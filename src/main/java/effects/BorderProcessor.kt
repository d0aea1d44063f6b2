package effects

import android.graphics.Bitmap
import lo.r_2

class BorderProcessor {

    /**
     * Wraps border drawing in a task via r_2.d; the optional bitmap parameter may be null.
     */
    fun createBorder(
        originalBitmap: Bitmap,
        bitmap: Bitmap?,
        borderWidth: Float,
        borderColor: Int
    ): r_2<Result> = r_2.d(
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
