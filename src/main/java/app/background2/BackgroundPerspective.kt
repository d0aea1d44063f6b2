/*
 * Stores vertical and horizontal perspective amounts as floats, both zero by default.
 */
package app.background2

import com.google.gson.annotations.SerializedName as CanShowAdsReferenceB

data class BackgroundPerspective(
    @CanShowAdsReferenceB(value = "vertical")
    var vertical: Float = 0f,

    @CanShowAdsReferenceB(value = "horizontal")
    var horizontal: Float = 0f
)
