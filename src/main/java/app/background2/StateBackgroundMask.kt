package app.background2

import annotations.CanShowAdsReferenceB

/**
 * Holds a single edge, so only one side can be masked at a time.
 */
data class StateBackgroundMask(
    @CanShowAdsReferenceB(value = "type")
    var type: Edge = Edge.NONE
)
