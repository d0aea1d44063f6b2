package app.adconfig

/**
 * Every field is nullable; the annotation gives each field's JSON key name.
 */
data class InterstitialRemoteConfig(
    @we.b_2("admob_ids") val admobIds: List<String?>?,
    @we.b_2("admob_native_inter_ids") val admobNativeInterIds: List<String?>?,
    @we.b_2("inter_type") val interType: String?,
)
