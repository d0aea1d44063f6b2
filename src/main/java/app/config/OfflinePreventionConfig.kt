package app.config

import annotations.SerializedKey

/**
 * All defaults leave the feature off, with both durations in milliseconds.
 */
data class OfflinePreventionConfig(
    @SerializedKey("e")
    var enable: Boolean = false,
    @SerializedKey("ttc_mils")
    var timeToCancelMs: Long = 0L,
    @SerializedKey("pt_mils")
    var popupThresholdMs: Long = 0L,
)
