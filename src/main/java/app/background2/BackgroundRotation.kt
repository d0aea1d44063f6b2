/*
 * Holds a rotation and two flip values; the flips default to 1 and the rotation to 0.
 */
package app.background2

import com.google.gson.annotations.SerializedName as CanShowAdsReferenceB

data class BackgroundRotation(
    @CanShowAdsReferenceB(value = "rotation")
    var rotation: Int = 0,

    @CanShowAdsReferenceB(value = "flipH")
    var flipH: Int = 1,

    @CanShowAdsReferenceB(value = "flipV")
    var flipV: Int = 1
)
