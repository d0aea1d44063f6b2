package app.config

import annotations.SerializedKey

/**
 * Serialized keys are abbreviated, so renaming a property never changes the stored field name.
 */
data class AdsTypeConfig(
    @SerializedKey("banner_a_t")
    val bannerAdsType: String,
    @SerializedKey("interstitial_a_t")
    val interstitialAdsType: String,
    @SerializedKey("reward_a_t")
    private val rewardAdsType: String
)
