package app.background2

import android.graphics.drawable.Drawable
import annotations.CanShowAdsReferenceB

/**
 * The id identifies the frame, while filePath can be replaced later.
 */
data class StateBackgroundFrame(
    @CanShowAdsReferenceB(value = "id")
    val id: String,

    @CanShowAdsReferenceB(value = "filePath")
    var filePath: String
) {
    // Runtime-only drawable, not serialized
    @Transient
    var drawable: Drawable? = null
}
