/*
 * Groups the look of a text background: fill, border color and size, opacity, corner rounding,
 * paddings and an effect. The fill is stored under the JSON key backgroundColor even though it can
 * be any Background. The defaults give a transparent fill and no border, rounding, padding or
 * effect.
 */
package app.brush2

import android.graphics.Color
import com.google.gson.annotations.SerializedName as FieldKey

data class StateTextBackground(
    @FieldKey("backgroundColor")
    var background: Background = Background.SolidColor(Color.TRANSPARENT),
    @FieldKey("borderColor")
    var borderColor: Int = Color.TRANSPARENT,
    @FieldKey("borderSize")
    var borderSize: Float = 0f,
    @FieldKey("opacity")
    var opacity: Int = 255,
    @FieldKey("roundCornerPercent")
    var roundCornerPercent: Float = 0f,
    @FieldKey("verticalPadding")
    var verticalPadding: Float = 0f,
    @FieldKey("horizontalPadding")
    var horizontalPadding: Float = 0f,
    @FieldKey("effect")
    var effect: TextEffect = TextEffect.NoTextEffect
)
