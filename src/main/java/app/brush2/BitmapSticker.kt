/*
 * Holds the saved state of one bitmap sticker: its source path and size, type, fill, a nine-value
 * transform matrix, layering, flips, opacity, border, lock and visibility. Every property carries
 * a Gson serialized name that fixes its stored key. equals, hashCode and toString are overridden
 * so that the matrix array is compared, hashed and printed by content instead of by reference.
 */
package app.brush2

import android.graphics.Color
import com.google.gson.annotations.SerializedName as FieldName

class BitmapSticker(
    @FieldName("path") var path: String,
    @FieldName("isUseColorFilter") var isUseColorFilter: Boolean,
    @FieldName("bitmapWidth") var bitmapWidth: Int,
    @FieldName("bitmapHeight") var bitmapHeight: Int,
    @FieldName("bitmapStickerType") val bitmapStickerType: StickerType,
) {

    /**
     * Starts as a SolidColor of Color.TRANSPARENT, which is 0, so a new sticker has no visible
     * fill.
     */
    @FieldName("stateColor") var stateColor: Background = Background.SolidColor(Color.TRANSPARENT)

    /**
     * Nine floats, all zero on construction; val fixes the array reference, so updates must write
     * into it in place.
     */
    @FieldName("matrixArray")
    val matrixArray: FloatArray = FloatArray(9)

    @FieldName("layerPosition") var layerPosition: Int = 0

    @FieldName("isFlippedHorizontally") var isFlippedHorizontally: Boolean = false

    @FieldName("isFlippedVertically") var isFlippedVertically: Boolean = false

    /**
     * Starts at 255, full opacity on Android's 0 to 255 alpha scale; nothing here clamps it.
     */
    @FieldName("alpha") var alpha = 255

    @FieldName("borderWidth") var borderWidth = 0f

    @FieldName("borderColor") var borderColor = 0

    @FieldName("isLocked") var isLocked = false

    @FieldName("isVisible") var isVisible = true

    /**
     * Checks every property, the matrix with contentEquals; a null or an object of another class
     * returns false at the javaClass test.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BitmapSticker

        if (path != other.path) return false
        if (isUseColorFilter != other.isUseColorFilter) return false
        if (stateColor != other.stateColor) return false
        if (!matrixArray.contentEquals(other.matrixArray)) return false
        if (layerPosition != other.layerPosition) return false
        if (isFlippedHorizontally != other.isFlippedHorizontally) return false
        if (isFlippedVertically != other.isFlippedVertically) return false
        if (alpha != other.alpha) return false
        if (borderWidth != other.borderWidth) return false
        if (borderColor != other.borderColor) return false
        if (isLocked != other.isLocked) return false
        if (isVisible != other.isVisible) return false
        if (bitmapWidth != other.bitmapWidth) return false
        if (bitmapHeight != other.bitmapHeight) return false
        if (bitmapStickerType != other.bitmapStickerType) return false

        return true
    }

    /**
     * Multiplies by 31 and adds each property in turn; 1231 and 1237 are Java's Boolean.hashCode
     * values for true and false. Because mutable properties feed the hash, changing one while the
     * sticker is a HashSet entry leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + (if (isUseColorFilter) 1231 else 1237)
        result = 31 * result + stateColor.hashCode()
        result = 31 * result + matrixArray.contentHashCode()
        result = 31 * result + layerPosition
        result = 31 * result + (if (isFlippedHorizontally) 1231 else 1237)
        result = 31 * result + (if (isFlippedVertically) 1231 else 1237)
        result = 31 * result + alpha
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + borderColor
        result = 31 * result + (if (isLocked) 1231 else 1237)
        result = 31 * result + (if (isVisible) 1231 else 1237)
        result = 31 * result + bitmapWidth
        result = 31 * result + bitmapHeight
        result = 31 * result + bitmapStickerType.hashCode()
        return result
    }

    /**
     * The label reads StateBitmapSticker rather than the class name; the matrix is expanded with
     * contentToString.
     */
    override fun toString(): String {
        return "StateBitmapSticker(path=$path, isUseColorFilter=$isUseColorFilter, stateColor=$stateColor, matrixArray=${matrixArray.contentToString()}, layerPosition=$layerPosition, isFlippedHorizontally=$isFlippedHorizontally, isFlippedVertically=$isFlippedVertically, alpha=$alpha, borderWidth=$borderWidth, borderColor=$borderColor, isLocked=$isLocked, isVisible=$isVisible, bitmapWidth=$bitmapWidth, bitmapHeight=$bitmapHeight, bitmapStickerType=$bitmapStickerType)"
    }
}
