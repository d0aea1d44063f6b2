package aspectratio

import androidx.annotation.StringRes
import com.lyrebirdstudio.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

/**
 * JvmOverloads produces Java overloads only for trailing parameters with defaults.
 * drawableRes defaults to 0 but is followed by required parameters.
 */
data class AspectRatioItem @JvmOverloads constructor(
    @JvmField val widthRes: Int,
    @JvmField val heightRes: Int,
    @JvmField val drawableRes: Int = 0,
    @JvmField @StringRes val aspectRatioNameRes: Int,
    @JvmField var selectedColor: Int,
    @JvmField var unselectedColor: Int,
    @JvmField var selectedTintColor: Int,
    @JvmField var unselectedTintColor: Int,
    val aspectRatio: AspectRatio?
)
