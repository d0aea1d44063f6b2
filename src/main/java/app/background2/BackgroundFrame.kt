/*
 * Pairs a frame id, stored under the JSON key id, with a file path; equality ignores the drawable.
 */
package app.background2

import android.graphics.drawable.Drawable
import com.google.gson.annotations.SerializedName as CanShowAdsReferenceB

data class BackgroundFrame(
    @CanShowAdsReferenceB(value = "id")
    val frameId: String,

    @CanShowAdsReferenceB(value = "filePath")
    var filePath: String
) {
    // Runtime-only drawable, not serialized
    @Transient
    var drawable: Drawable? = null
}
