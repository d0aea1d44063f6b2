package app.brush2

import com.google.gson.annotations.SerializedName as FieldKey
import app.model.ColorData

sealed class Background {
    /**
     * Only spansInfo is in the constructor, so equals, hashCode and copy ignore minPosition and
     * maxPosition; two WordBackgrounds differing only in those positions compare equal.
     */
    data class WordBackground(
        @FieldKey("spansInfo")
        var spansInfo: List<ColorRange> = listOf(),
    ): Background() {

        // runtime only, excluded from serialization
        @Transient
        @JvmField
        var minPosition: Int = Int.MIN_VALUE
        /**
         * The defaults span the whole Int range, so no bound applies until they are set.
         */
        @Transient
        @JvmField
        var maxPosition: Int = Int.MAX_VALUE

    }

    data class GradientCodeBackground(
        @FieldKey("angle")
        val angle: Int,
        @FieldKey("colors")
        val colors: List<Int>,
    ): Background()

    data class SolidColor(
        @FieldKey("color")
        val color: Int = android.graphics.Color.BLACK
    ): Background()
    data class PaletteBackground(
        @FieldKey("colorDataPalette")
        val colorDataPalette: List<ColorData> = listOf()
    ): Background()

    //gradient
    data class GradientImageBackground(
        @FieldKey("gradientPath")
        val gradientPath: String
    ): Background()

}
