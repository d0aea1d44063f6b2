package adconfig

/**
 * Cap on the ads counted per session (app-open and interstitial impressions, banner and native
 * clicks); applies only while enabled.
 */
class FrequencyLimit(
    var enabled: Boolean = false,
    var maxAds: Int = Int.MAX_VALUE,
)
