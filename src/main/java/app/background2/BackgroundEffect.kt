/*
 * Defines the closed set of background effects, each variant a data class whose fields map to JSON
 * keys with the same names as the properties.
 */
package app.background2

import com.google.gson.annotations.SerializedName as CanShowAdsReferenceB

sealed class BackgroundEffect {
    data class Blur(
        @CanShowAdsReferenceB(value = "blurRadius")
        var blurRadius: Float = 0f
    ) : BackgroundEffect()

    data class Filter(
        @CanShowAdsReferenceB(value = "id")
        var id: String = "",

        @CanShowAdsReferenceB(value = "adjustProgress")
        var adjustProgress: Int = 70
    ) : BackgroundEffect()

    data class Adjust(
        @CanShowAdsReferenceB(value = "listFilter")
        val listFilter: Set<Adjust.Filter> = emptySet()
    ) : BackgroundEffect() {
        data class Filter(
            @CanShowAdsReferenceB(value = "id")
            val id: String,
            @CanShowAdsReferenceB(value = "adjustProgress")
            var adjustProgress: Int
        )
    }
}
