/*
 * Describes a background fill as either an image file path or a color int, each stored under its
 * own JSON key.
 */
package app.background2

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName as CanShowAdsReferenceB

sealed class BackgroundFill {
    /**
     * Only imageFilePath takes part in equals, hashCode and copy, because the bitmaps are declared
     * in the body.
     */
    data class ImageFill(
        @CanShowAdsReferenceB(value = "imageFilePath")
        var imageFilePath: String = ""
    ) : BackgroundFill() {
        // Runtime-only bitmaps, not serialized
        @Transient
        var bitmap: Bitmap? = null

        @Transient
        var previewBitmap: Bitmap? = null
    }

    data class ColorFill(
        @CanShowAdsReferenceB(value = "color")
        var color: Int = -1
    ) : BackgroundFill()
}
