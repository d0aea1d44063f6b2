package app.adconfig

/**
 * Every field is nullable; the annotation gives each field's JSON key name.
 */
data class BannerRemoteConfig(
    @we.b_2("admob_ids") val admobIds: List<String?>?,
    @we.b_2("banner_type") val bannerType: String?,
    @we.b_2("refresh_rate_sec") val refreshRateSec: Int?
)
