package aspectratio

import androidx.annotation.StringRes

/**
 * JvmOverloads produces Java overloads only for trailing parameters with defaults.
 * socialMediaImageRes defaults to 0 but is followed by required parameters.
 */
data class AspectRatioItem @JvmOverloads constructor(
    val aspectRatioSelectedWidthRes: Int,
    val aspectRatioUnselectedHeightRes: Int,
              val socialMediaImageRes : Int = 0,
    @StringRes val aspectRatioNameRes: Int,
    var activeColor: Int,
    var passiveColor: Int,
    var socialActiveColor: Int,
    var socialPassiveColor: Int,
    val aspectRatio: CanShowAdsReference?
)
