package app.adconfig

/**
 * Nullable, because the admob_ids key may be absent from the remote JSON.
 */
data class AppOpenRemoteConfig(
    @we.b_2("admob_ids") val admobIds: List<String?>?,
)
