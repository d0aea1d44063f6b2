/*
 * Decides from the primary locale's country whether a feature is offered, matching it
 * case-insensitively against a fixed list of two- and three-letter codes.
 */
package app.util

import android.content.Context
import android.os.Build

object RegionChecker {

    private val REGIONS = listOf(
        "BGD", "BD", "RU", "RUS", "IN", "IND", "VN", "VNM", "IR", "IRN",
        "GB", "GBR", "DE", "DEU", "CA", "CAN", "UA", "UKR", "FR", "FRA"
    )

    // True only above API 24 and when the locale's country is not listed in REGIONS.
    fun isAvailableInRegion(context: Context): Boolean {
        var restricted = false

        // Any failure reading the locale leaves restricted false, so the result then depends only
        // on the API level.
        try {
            val locale = if (Build.VERSION.SDK_INT >= 24) {
                context.resources.configuration.locales[0]
            } else {
                context.resources.configuration.locale
            }

            for (region in REGIONS) {
                if (region.equals(
                        locale.country,
                        ignoreCase = true
                    )
                ) {
                    restricted = true
                    break
                }
            }
        } catch (ignored: Throwable) {
        }

        return !restricted && Build.VERSION.SDK_INT > 24
    }
}
