/*
 * Gson-mapped thresholds: three millisecond durations defaulting to 15000, 1000 and 5000, plus a
 * count defaulting to 3.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class SpamConfig(
    @SerializedName("i_i_threshold_mils")
    val iitMils: Long = 15000L,
    @SerializedName("ap_i_threshold_mils")
    val apitMils: Long = 1000L,
    @SerializedName("i_ap_i_threshold_mils")
    val iapitMils: Long = 5000L,
    @SerializedName("a_s_r_threshold")
    val asrThreshold: Int = 3
)
