package app.config

import annotations.SerializedKey

/**
 * Thresholds are milliseconds except asrThreshold, which is a count; defaults are 15000, 1000,
 * 5000 and 3.
 */
data class SpamConfig(
    @SerializedKey("i_i_threshold_mils")
    val iitMils: Long = 15000L,
    @SerializedKey("ap_i_threshold_mils")
    val apitMils: Long = 1000L,
    @SerializedKey("i_ap_i_threshold_mils")
    val iapitMils: Long = 5000L,
    @SerializedKey("a_s_r_threshold")
    val asrThreshold: Int = 3
)
