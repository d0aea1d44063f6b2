/*
 * Gson maps admob_ids, admob_native_inter_ids and inter_type into nullable fields, and absent keys
 * stay null.
 */
package app.adconfig

import com.google.gson.annotations.SerializedName

data class InterstitialRemoteConfig(
    @SerializedName("admob_ids") val admobIds: List<String>?,
    @SerializedName("admob_native_inter_ids") val admobNativeInterIds: List<String>?,
    @SerializedName("inter_type") val interType: String?,
)
