package app.background2

import annotations.CanShowAdsReferenceB

/**
 * Both axes default to zero.
 */
data class StateBackgroundPerspective(
    @CanShowAdsReferenceB(value = "vertical")
    var vertical: Float = 0f,

    @CanShowAdsReferenceB(value = "horizontal")
    var horizontal: Float = 0f
)
