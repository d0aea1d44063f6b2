/*
 * Gson maps admob_ids, banner_type and refresh_rate_sec into nullable fields, and missing keys
 * stay null.
 */
package app.adconfig

import com.google.gson.annotations.SerializedName

data class BannerRemoteConfig(
    @SerializedName("admob_ids") val admobIds: List<String>?,
    @SerializedName("banner_type") val bannerType: String?,
    @SerializedName("refresh_rate_sec") val refreshRateSec: Int?
)
