/*
 * Gson-mapped mutable settings, disabled by default, with two millisecond durations defaulting to
 * zero.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class OfflinePreventionConfig(
    @SerializedName("e")
    var enable: Boolean = false,
    @SerializedName("ttc_mils")
    var timeToCancelMs: Long = 0L,
    @SerializedName("pt_mils")
    var popupThresholdMs: Long = 0L,
)
