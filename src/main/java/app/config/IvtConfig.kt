/*
 * Gson-mapped enable flag and click threshold, defaulting to true and 5.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class IvtConfig(
    @SerializedName("enable")
    val enable: Boolean = true,
    @SerializedName("click_threshold")
    val clickThreshold: Int = 5,

    )
