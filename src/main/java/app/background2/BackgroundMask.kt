/*
 * Wraps a single Edge value as the mask type, defaulting to NONE.
 */
package app.background2

import com.google.gson.annotations.SerializedName as CanShowAdsReferenceB

data class BackgroundMask(
    @CanShowAdsReferenceB(value = "type")
    var type: Edge = Edge.NONE
)
