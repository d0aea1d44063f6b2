package app.config

import annotations.SerializedKey

/**
 * Defaults apply when the config omits a key: enabled, with a click threshold of five.
 */
data class IvtConfig(
    @SerializedKey("enable")
    val enable: Boolean = true,
    @SerializedKey("click_threshold")
    val clickThreshold: Int = 5,

    )
