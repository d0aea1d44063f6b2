/*
 * Gson-mapped ad type settings: three strings, with the reward one kept private.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class AdsTypeConfig(
    @SerializedName("banner_a_t")
    val bannerAdsType: String,
    @SerializedName("interstitial_a_t")
    val interstitialAdsType: String,
    @SerializedName("reward_a_t")
    private val rewardAdsType: String
)
