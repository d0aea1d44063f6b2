/*
 * Gson maps the JSON key admob_ids into a nullable string list, and a missing key leaves it null.
 */
package app.adconfig

import com.google.gson.annotations.SerializedName

data class AppOpenRemoteConfig(
    @SerializedName("admob_ids") val admobIds: List<String>?,
)
